/*
 * Runs a cron4j scheduler with the cron4j repository and listener adaptor attached. It checks that
 * a Runnable body and a task file both run, and that the listener reports start and success under
 * the ID returned by save. cron4j patterns have minute resolution, so these waits can last nearly
 * a minute.
 */
package top.wellalio.cron.cron4j;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import it.sauronsoftware.cron4j.InvalidPatternException;
import it.sauronsoftware.cron4j.Scheduler;
import it.sauronsoftware.cron4j.SchedulingPatternValidator;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import top.wellalio.cron.core.listener.RecordingListener;
import top.wellalio.cron.core.repository.RunnableTaskBody;
import top.wellalio.cron.cron4j.listener.SchedulerListenerImpl;
import top.wellalio.cron.cron4j.repository.Cron4jCronTaskRepository;
import top.wellalio.cron.cron4j.repository.FileTaskBody;

public class Cron4jTest {

	/**
	 * Static because cron4j calls fromFile as a static method, with no test instance to reach.
	 */
	static final RecordingListener RECORDER = new RecordingListener();

	/**
	 * Target of the "java:" line in the task file; cron4j calls a static method taking String[].
	 */
	public static void fromFile(String[] args) {
		RECORDER.record("ran file");
	}

	@Test
	void repositoryRunsEachBodyAndListenerHearsItsRuns(@TempDir Path directory) throws Exception {
		Scheduler scheduler = new Scheduler();
		SchedulerListenerImpl listener = new SchedulerListenerImpl();
		listener.addListener(RECORDER);
		scheduler.addSchedulerListener(listener);
		Cron4jCronTaskRepository repository = new Cron4jCronTaskRepository(scheduler);
		RunnableTaskBody body = new RunnableTaskBody(() -> RECORDER.record("ran runnable"));
		// 61 is outside the minute range 0 to 59, so scheduling rejects the pattern before
		// anything is added.
		assertThrows(InvalidPatternException.class, () -> repository.save("61 * * * *", body));
		// Fires at the start of every minute; the returned ID is the cron4j Task's getId as a
		// string.
		String id = repository.save("* * * * *", body);
		// The task file holds its own pattern, so the cron passed to save beside it is ignored.
		File file = Files.writeString(directory.resolve("tasks"), "* * * * * java:" + getClass().getName() + "#fromFile\n").toFile();
		// A file may hold several tasks, so save returns no single ID.
		assertNull(repository.save("* * * * *", new FileTaskBody(file)));
		scheduler.start();
		try {
			assertTrue(RECORDER.heard("ran runnable"));
			assertTrue(RECORDER.heard("ran file"));
			// Works only if the listener context's ID matches the Task ID that save returned.
			assertTrue(RECORDER.heard("start " + id));
			assertTrue(RECORDER.heard("success " + id));
		} finally {
			// Stops the scheduler thread even if an assertion fails, so later tests are not
			// affected.
			scheduler.stop();
		}
	}

	@Test
	void validatorAcceptsOnlyGoodPatterns() {
		assertTrue(SchedulingPatternValidator.validate("0 12 * * Mon-Fri"));
		assertFalse(SchedulingPatternValidator.validate("61 * * * *"));
	}
}
