package util;

/** The only target class kind-8 options accept; its canonical name starts their instance ids. */
public class WrapperType {
}
