package config;

/** A device quirk; lists of quirks are searched by class. */
public interface Quirk {
}
