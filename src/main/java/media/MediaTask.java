/*
 * Tracks one media download: its file id, source and thumbnail URLs, local path, a TransferHandler
 * for the file and its state, byte progress and length, and finished and paused flags. Equality
 * and hashing use only fileId, so two tasks with the same id match in sets and maps whatever their
 * other fields hold.
 */
package media;

import common.FieldMarker;
import transfer.TransferHandler;

import java.io.File;

public class MediaTask {

	private long fileId;
	@FieldMarker
	private TransferHandler<File> fileHolder;
	private TransferHandler.State downloadState;
	private String path;
	private String url;
	private String thumbUrl;
	private long progress;
	private long fileLength;

	private boolean finished;
	private boolean paused;

	public MediaTask() {
	}

	public long getFileId() {
		return fileId;
	}

	public void setFileId(long fileId) {
		this.fileId = fileId;
	}

	public TransferHandler<File> getFile() {
		return fileHolder;
	}

	public void setFile(TransferHandler<File> file) {
		fileHolder = file;
	}

	public TransferHandler.State getDownloadState() {
		return downloadState;
	}

	public void setDownloadState(TransferHandler.State downloadState) {
		this.downloadState = downloadState;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}


	public long getProgress() {
		return progress;
	}

	public void setProgress(long progress) {
		this.progress = progress;
	}

	public long getFileLength() {
		return fileLength;
	}

	public void setFileLength(long fileLength) {
		this.fileLength = fileLength;
	}

	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	/**
	 * 按ID是否相同判断
	 */
	@Override
	public boolean equals(Object object) {
		boolean flag = true;
		if (this != object) {
			// A null or non-MediaTask argument is unequal; all fields other than fileId are
			// ignored.
			if (!(object instanceof MediaTask)) {
				flag = false;
			} else {
				MediaTask instance = (MediaTask) object;
				if (this.fileId != instance.fileId) {
					flag = false;
				}
			}
		}
		return flag;
	}

	/**
	 * ID^(ID>>>32)
	 */
	@Override
	public int hashCode() {
		// Folds the 64-bit id into 32 bits by XORing its halves: fileId 0x100000001 gives
		// 0x100000000, which casts to 0. Changing fileId while the task is in a hash set or map
		// leaves it in the wrong bucket.
		return (int) (fileId ^ (fileId >>> 32));
	}
}
