package jsbridge;

/** An object whose {@link JsMethod} methods a web page may call. */
public interface JsInterface {
}
