package app.mediaui;

/** Partial-rebind payload for notifyItemChanged: the cached thumbnail is ready; only the cache line and image are rebound. */
public class ThumbnailPayload {
}
