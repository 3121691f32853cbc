package insets;

/** Insets builder for releases before API 29. */
public class InsetsBuilderBase {
}
