package app.files;

/** EventBus event: the labels of some file were added or changed, so screens showing labels reload them. */
public class FileLabelsChangedEvent {
}
