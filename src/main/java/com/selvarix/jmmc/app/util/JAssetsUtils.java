/*
 * Reads a file under the assets/ path through the class loader of the context's class and returns
 * its whole content decoded as UTF-8.
 */
package com.selvarix.jmmc.app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JAssetsUtils {
	public static String getJsonDataFromAssets(Context context, String fileName) {
		InputStream inputStream = context.getClass().getClassLoader().getResourceAsStream("assets/" + fileName);
		ByteArrayOutputStream outputStream;
		String content = "";
		try {
			outputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024 * 8];  
	        int len = 0;  
	        // Copies 8 KB at a time until read returns -1, and writes only len bytes so that stale
	        // data at the end of the buffer is never copied.
	        while ((len = inputStream.read(buffer)) != -1) {  
	            outputStream.write(buffer, 0, len);  
	        }  
	        // 关闭流  
			outputStream.close();
			content = new String(outputStream.toByteArray(), "utf-8");
		} catch (IOException e) {
			// On a read failure the error is printed and the method returns the initial content
			// instead of throwing.
			e.printStackTrace();
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return content;
	}
}
