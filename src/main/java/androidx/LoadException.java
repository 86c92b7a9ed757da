package androidx;

/** Why a resource load failed. */
public class LoadException extends Exception {
}
