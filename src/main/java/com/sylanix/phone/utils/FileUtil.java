/*
 * Local file helpers: unzip a stream into a directory, delete a file or a whole tree recursively,
 * test existence, and turn a media-store content Uri into a file Uri.
 */
package com.sylanix.phone.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 本地文件工具
 */
public class FileUtil {

	public static boolean fileExists(String path) {
		return new File(path).exists();
	}

	/**
	 * 将zip流解压到目录dir，缺少的上级目录随之创建
	 */
	public static void unzipStream(InputStream is, String dir) throws IOException {
		ZipInputStream zis = new ZipInputStream(is);
		try {
			ZipEntry ze;
			byte[] buffer = new byte[8192];
			while ((ze = zis.getNextEntry()) != null) {
				File f = new File(dir, ze.getName());
				if (ze.isDirectory()) {
					f.mkdirs();
					continue;
				}
				// A file entry can come before any entry for its directory, so the file's parent
				// directories are created first.
				f.getParentFile().mkdirs();
				FileOutputStream fos = new FileOutputStream(f);
				int n;
				while ((n = zis.read(buffer)) != -1) {
					fos.write(buffer, 0, n);
				}
				fos.close();
			}
		} finally {
			zis.close();
		}
	}

	/**
	 * 删除文件或整个目录
	 */
	public static void deletePath(String path) {
		File f = new File(path);
		// listFiles returns null for a plain file or a missing path, so the recursion stops there
		// and delete runs directly. A failed delete is ignored.
		File[] children = f.listFiles();
		if (children != null) {
			for (File child : children) {
				deletePath(child.getPath());
			}
		}
		f.delete();
	}

	/**
	 * 拍照或选取图片的Uri：媒体库的content Uri换成其文件的file Uri，其余原样返回
	 */
	public static Uri resolveUri(Context context, Uri uri) {
		if ("content".equals(uri.getScheme())) {
			Cursor cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				try {
					// A missing row or a null DATA column falls through to return the original
					// uri; the cursor is closed either way.
					if (cursor.moveToFirst() && cursor.getString(0) != null) {
						return Uri.fromFile(new File(cursor.getString(0)));
					}
				} finally {
					cursor.close();
				}
			}
		}
		return uri;
	}
}
