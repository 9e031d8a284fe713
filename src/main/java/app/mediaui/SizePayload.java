package app.mediaui;

/** Partial-rebind payload for notifyItemChanged: the image size became known; only the size line is rebound. */
public class SizePayload {
}
