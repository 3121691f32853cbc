package checks;

public final class Guard {
    public static void checkState(String message, boolean condition) {
        Checks.checkStateMessage(message, condition);
    }
}
