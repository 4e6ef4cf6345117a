/*
 * Packs a file or folder tree into a zip, unpacks one into a base folder, opens a single entry as
 * a stream, or lists entry names as File objects. unzip checks every entry path with resolveEntry
 * before writing. zip walks folders recursively through addToZip, which names entries relative to
 * the source's parent, so the source's own name becomes the top level in the archive.
 */
package com.sylanix.phone.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 *  zip解压工具
 *
 */
public class ZipUtils {

	/**
	 *  解压zip文件
	 *
	 */
	public static void unzip(String zipPathName, String basePathName) throws Exception {
		// Each file entry's parent directory must already exist, so directory entries have to come
		// before their files. An entry that resolves outside basePathName aborts with IOException,
		// and any entries before it stay extracted. The streams are closed on every path.
		ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPathName));
		try {
			ZipEntry ze = null;
			System.out.println("start");
			while ((ze = zis.getNextEntry()) != null) {
				String name = ze.getName();
				System.out.println(name);

				if (ze.isDirectory()) {
					// Directory entry names end in '/', which is stripped, e.g. "img/" becomes
					// "img".
					name = name.substring(0, name.length() - 1);
					File fileEvery = resolveEntry(basePathName, name);
					fileEvery.mkdirs();
				} else {
					File newFile = resolveEntry(basePathName, name);
					// An existing file is kept by createNewFile and then truncated by the output
					// stream.
					newFile.createNewFile();
					FileOutputStream fos = new FileOutputStream(newFile);
					try {
						int b;
						byte[] buffer = new byte[1024];
						// read returns -1 at the end of the current entry, not of the archive, so
						// each file gets only its own bytes.
						while ((b = zis.read(buffer)) != -1) {
							fos.write(buffer, 0, b);
							fos.flush();
						}
					} finally {
						fos.close();
					}
				}
			}
			System.out.println("ssssss");
		} finally {
			zis.close();
		}
	}

	/**
	 *  获取zip条目在解压目录下的文件
	 *
	 */
	private static File resolveEntry(String basePathName, String name) throws IOException {
		// Canonical paths resolve "..", so e.g. base /data/x with name ../y gives /data/y, which
		// fails the prefix check below.
		String basePath = new File(basePathName + File.separator).getCanonicalPath();
		File target = new File(basePathName + File.separator + name);
		String targetPath = target.getCanonicalPath();
		// Appending the separator stops a sibling such as /data/xy from passing as inside /data/x.
		String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		// The base folder itself is allowed, for an entry that resolves to the root.
		if (!targetPath.equals(basePath) && !targetPath.startsWith(basePrefix)) {
			throw new IOException("Zip entry is outside of the target directory: " + name);
		}
		return target;
	}

	/**
	 *  压缩文件
	 *
	 */
	@SuppressWarnings("resource")
	public static void zip(String srcPathName, String zipPathName) throws Exception {

		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipPathName));

		// The absolute path ensures getParent is not null for a bare relative name.
		File file = new File(srcPathName).getAbsoluteFile();
		// With the parent as root, entries are named from the source's own name down, e.g. source
		// /a/b gives entries starting with "b".
		addToZip(file.getParent() + File.separator, file.getName(), zos);

		zos.finish();
		zos.close();
	}

	/**
	 *  压缩文件和文件夹
	 *
	 */
	private static void addToZip(String rootPath, String filePath, ZipOutputStream zos) throws Exception {
		if (zos == null) {
			return;
		}

		File file = new File(rootPath + filePath);
		if (file.isFile()) {
			// The entry name is the path below rootPath.
			ZipEntry zipEntry = new ZipEntry(filePath);
			FileInputStream fis = new FileInputStream(file);
			zos.putNextEntry(zipEntry);

			int len = 0;
			byte[] buffer = new byte[4096];
			while ((len=fis.read(buffer)) != -1) {
				zos.write(buffer, 0, len);
			}
			fis.close();

			zos.closeEntry();
			return;
		}

		String fileList[] = file.list();
		// An empty folder gets its own entry ending in the separator so it survives extraction; a
		// non-empty folder gets no entry, only its files do.
		if (fileList.length <= 0) {
			ZipEntry zipEntry = new ZipEntry(filePath+File.separator);
			zos.putNextEntry(zipEntry);
			zos.closeEntry();
		}

		for (int i = 0; i < fileList.length; i++) {
			// Recurses with the child name appended while rootPath stays fixed.
			addToZip(rootPath, filePath+File.separator+fileList[i], zos);
		}
	}

	/**
	 *  获取zip单个文件输入流
	 *
	 */
	public static InputStream getZipEntryStream(String zipPathName, String entryName) throws Exception {
		// Closing the returned stream also closes the ZipFile it reads from. An entry name not in
		// the archive closes it at once and throws FileNotFoundException.
		final ZipFile zipFile = new ZipFile(zipPathName);
		ZipEntry fileEntry = zipFile.getEntry(entryName);
		if (fileEntry == null) {
			zipFile.close();
			throw new FileNotFoundException(entryName);
		}
		// The wrapper ties the ZipFile's lifetime to the returned stream, so the caller must close
		// the stream to release the archive.
		return new FilterInputStream(zipFile.getInputStream(fileEntry)) {
			@Override
			public void close() throws IOException {
				super.close();
				zipFile.close();
			}
		};
	}

	/**
	 *  获取zip文件列表
	 *
	 */
	public static List<File> listZipEntries(String zipPathName, boolean isDirList, boolean isFileList) throws Exception {
		// Files are built from bare entry names and are relative, not resolved against any folder;
		// the two flags choose whether folders, files or both are listed.
		List<File> fileList = new ArrayList<File>();
		ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPathName));

		try {
			ZipEntry ze = null;
			while ((ze = zis.getNextEntry()) != null) {
				String name = ze.getName();

				if (ze.isDirectory()) {
					name = name.substring(0, name.length() - 1);
					File fileEvery = new File(name);
					if(isDirList){
						fileList.add(fileEvery);
					}

				} else {
					File newFile = new File(name);
					if(isFileList){
						fileList.add(newFile);
					}
				}
			}
		} finally {
			zis.close();
		}

		return fileList;
	}
}
