package typeface;

/** A Scorer under other method names. */
public interface StyleReader extends Scorer {
    int getCode(Object font);

    boolean isFlagSet(Object font);

    @Override
    default int getWeight(Object font) {
        return getCode(font);
    }

    @Override
    default boolean isItalic(Object font) {
        return isFlagSet(font);
    }
}
