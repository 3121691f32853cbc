package insets;

/** Insets builder for API 30 and above. */
public class InsetsBuilder30 extends InsetsBuilder29 {
}
