/*
 * Turns a file name into a title, for example "01_my_song" becomes "_my_song", then " my song",
 * then "my song", then "My Song".
 */
package com.zensanex.utils;

public class AudioAppUtils {

	public static String getDisplaybleSongName(String fileName){
		String songName = fileName;
		// Every run of digits is removed, not only a leading track number.
		songName = songName.replaceAll("\\d+", "");
		songName = songName.replace("_", " ");
		songName = songName.trim();
		songName = capEachWord(songName);
		return songName;
	}

	public static String capEachWord(String source) {
		String result = "";
		String[] splitString = source.split(" ");
		for (String target : splitString) {
			// consecutive spaces produce empty tokens
			if (target.isEmpty()) {
				continue;
			}
			result += Character.toUpperCase(target.charAt(0))
					+ target.substring(1) + " ";
		}
		// Trimming drops the space left after the last word, and an all-space input yields "".
		return result.trim();
	}

}
