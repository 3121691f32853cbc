package locator;

import config.Quirk;

/** Quirk: observers ahead of a removed one must be cleaned up too. Found by exact class. */
public class Lifecycle implements Quirk {
}
