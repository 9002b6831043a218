package com.zensanex.utils;

import android.content.Context;

import com.zensanex.log.ErrorLog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileReaderUtil {

	/**
	 * Reads the whole asset as UTF-8 text; a missing or unreadable asset is logged and gives null.
	 */
	public static String readStringFileFromAssets(Context context, String assetFileName){
		try (InputStream inputStream = context.getAssets().open(assetFileName)) {
			// Malformed UTF-8 becomes replacement characters, not an exception; the stream is
			// closed on both paths.
			return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			ErrorLog.log("Exception caught in FileReaderUtil.readStringFileFromAssets" + e);
			return null;
		}
	}

}
