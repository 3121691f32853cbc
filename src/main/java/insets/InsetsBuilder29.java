package insets;

/** Insets builder for API 29. */
public class InsetsBuilder29 extends InsetsBuilderBase {
}
