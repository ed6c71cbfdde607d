package top.wellalio.cron.cron4j.repository;

import java.io.File;

import top.wellalio.cron.core.repository.TaskBody;

/**
 * The {@link TaskBody} implementation of cron4j using a single file path of
 * type {@link File}.
 */
public class FileTaskBody implements TaskBody {

	private final File file;

	public FileTaskBody(File file) {
		// The file is stored as given. Null is not rejected and existence is not checked.
		this.file = file;
	}

	public File getFile() {
		return file;
	}
}
