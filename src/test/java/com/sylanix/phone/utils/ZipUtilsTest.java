/*
 * Tests ZipUtils on real files in a JUnit temporary folder, without Robolectric. It covers zipping
 * a folder, listing and reading entries, and unzipping with a check on entry paths. openUnder
 * counts this process's open descriptors under a folder through /proc/self/fd, so the handle check
 * needs Linux.
 */
package com.sylanix.phone.utils;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static void write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Paths are sorted so the comparison does not depend on the order entries were stored.
	 */
	private static String names(List<File> files) {
		List<String> names = new ArrayList<String>();
		for (File f : files) {
			names.add(f.getPath());
		}
		Collections.sort(names);
		return names.toString();
	}

	/** This process's open handles on files under dir (Linux /proc). */
	private static int openUnder(File dir) throws IOException {
		int n = 0;
		java.nio.file.Path under = dir.getCanonicalFile().toPath();
		// Each entry in /proc/self/fd is a symbolic link to the opened file. The folder is made
		// canonical so that links to real paths still match; a descriptor closed while listing is
		// skipped.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				if (Files.readSymbolicLink(fd.toPath()).startsWith(under)) {
					n++;
				}
			} catch (IOException e) { // closed meanwhile
			}
		}
		return n;
	}

	@Test
	public void zipsAFolderThenListsAndReadsEntries() throws Exception {
		File pkg = tmp.newFolder("pkg");
		write(new File(pkg, "a.txt"), "首页");
		write(new File(pkg, "js/b.js"), "var b;");
		new File(pkg, "empty").mkdirs();
		String zip = new File(tmp.getRoot(), "pkg.zip").getPath();
		ZipUtils.zip(pkg.getPath(), zip);
		assertEquals(0, openUnder(pkg)); // each file is closed once zipped

		// With folders excluded, only the two text files are listed; with files excluded, only the
		// empty folder; with both, three entries. Names start with the zipped folder's own name.
		assertEquals("[pkg/a.txt, pkg/js/b.js]", names(ZipUtils.listZipEntries(zip, false, true)));
		assertEquals("[pkg/empty]", names(ZipUtils.listZipEntries(zip, true, false)));
		assertEquals(3, ZipUtils.listZipEntries(zip, true, true).size());
		assertEquals("var b;", new String(ZipUtils.getZipEntryStream(zip, "pkg/js/b.js").readAllBytes(), StandardCharsets.UTF_8));
	}

	@Test
	public void unzipsPackageAndRefusesEntryOutsideTarget() throws Exception {
		File zip = tmp.newFile("www.zip");
		ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zip));
		// www/ is a folder entry with no bytes, and the others hold their own names as content.
		// ../evil.txt points above the target folder.
		for (String name : new String[] { "www/", "www/index.html", "../evil.txt" }) {
			zos.putNextEntry(new ZipEntry(name));
			zos.write(name.endsWith("/") ? new byte[0] : name.getBytes(StandardCharsets.UTF_8));
			zos.closeEntry();
		}
		zos.close();
		File out = tmp.newFolder("out");
		try {
			// unzip is expected to throw an IOException naming the bad entry. The entries before
			// it are already extracted, and nothing is written above the target.
			ZipUtils.unzip(zip.getPath(), out.getPath());
			fail();
		} catch (IOException e) {
			assertTrue(e.getMessage().contains("../evil.txt"));
		}
		assertEquals("www/index.html", new String(Files.readAllBytes(new File(out, "www/index.html").toPath()), StandardCharsets.UTF_8));
		assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
	}
}
