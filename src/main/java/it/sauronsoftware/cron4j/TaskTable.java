package it.sauronsoftware.cron4j;

import java.util.ArrayList;

/**
 * A plain list of tasks. Each task is associated to its own
 * scheduling pattern.<br>
 * The order of tasks is crucial: the position of each task
 * must match that of its scheduling pattern within the
 * relative lists.
 */
public class TaskTable {

    /**
     * The number of scheduled tasks.
     */
    private int size = 0;

    /**
     * The list of scheduling patterns to which the tasks are associated.
     */
    private ArrayList patterns = new ArrayList();

    /**
     * The list of tasks.
     */
    private ArrayList tasks = new ArrayList();

    /**
     * Adds a task with its own scheduling pattern.
     * 
     * @param pattern A valid ruling.
     * @param task A task.
     */
    public void add(SchedulingPattern pattern, Task task) {
        // Pattern and task are appended together so index i in both lists always names the same
        // pair. Nothing rejects null or a repeated pair, and duplicates take separate indexes.
        patterns.add(pattern);
        tasks.add(task);
        size++;
    }

    /**
     * How many tasks have been scheduled so far?
     * 
     * @return The number of scheduled tasks.
     */
    public int size() {
        return size;
    }

    /**
     * Retrieves the i-th task.
     * 
     * @param i The index of the target task.
     * @return The i-th task of this task table.
     * @throws IndexOutOfBoundsException If <code>i < 0 || i >=
     * size()</code>.
     */
    public Task getTask(int i) throws IndexOutOfBoundsException {
        return (Task) tasks.get(i);
    }

    /**
     * Retrieves the scheduling pattern associated to the i-th task.
     * 
     * @param i The index of the target pattern.
     * @return The i-th scheduling pattern in this table.
     * @throws IndexOutOfBoundsException If <code>i < 0 || i >=
     * size()</code>.
     */
    public SchedulingPattern getSchedulingPattern(int i)
	    throws IndexOutOfBoundsException {
        return (SchedulingPattern) patterns.get(i);
    }

    /**
     * Removes the i-th task.
     * 
     * @param i The index of the target task.
     * @throws IndexOutOfBoundsException If <code>i < 0 || i >=
     * size()</code>.
     */
    public void remove(int i) throws IndexOutOfBoundsException {
        // Both lists drop the same index to stay aligned. An out-of-range index throws here,
        // before patterns or size change, so a failed call leaves the table untouched.
        tasks.remove(i);
        patterns.remove(i);
        size--;
    }

}
