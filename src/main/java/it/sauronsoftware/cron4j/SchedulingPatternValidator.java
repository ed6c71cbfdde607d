package it.sauronsoftware.cron4j;

/**
 * The scheduling pattern validator class.<br>
 * It provides a single public method to validate any
 * entity according to the cron4j scheduling pattern
 * rules.
 */
public class SchedulingPatternValidator {

    /**
     * This method validated any scheduling pattern entity,
     * applying the cron4j scheduling pattern rules.
     * 
     * @param pattern the scheduling to be validate.
     * @return true if the scheduling pattern is valid
     */
    public static boolean validate(String pattern) {
        // Delegates to SchedulingPattern.validate, so both entry points accept exactly the same
        // patterns.
        return SchedulingPattern.validate(pattern);
    }

}
