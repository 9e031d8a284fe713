package com.peldevio.db;

import java.util.List;

import records.CacheRecord;
import records.DocReadRecord;
import records.DownloadRecord;
import records.FileRecord;
import records.FolderRecord;
import records.NoteRecord;
import records.ShareRecord;

/**
 * FilesDatabase_Impl creates one FileRecordDao per database and hands it out from getFilesDao, so
 * every caller works through that one instance.
 */
public abstract class FilesDao {

    public abstract void saveFileRecord(FileRecord inst);

    public abstract void saveDocReadRecord(DocReadRecord inst);

    public abstract void saveFolderRecord(FolderRecord inst);

    public abstract void saveCacheRecord(CacheRecord inst);

    public abstract void saveNoteRecord(NoteRecord inst);

    public abstract void saveShareRecord(ShareRecord inst);

    public abstract void saveDownloadRecord(DownloadRecord inst);

    public abstract void deleteFileRecord(String fileUri);

    public abstract void deleteFolderRecord(String fidUri);

    public abstract void deleteDocReadRecord(String fileUri);

    public abstract void deleteBookmark(String fileUri);

    public abstract FileRecord getFileRecord(String uriValue);

    public abstract DocReadRecord getDocReadRecord(String uriValue);

    public abstract NoteRecord getNoteRecord(String uriValue);

    public abstract void updateNoteInfo(String uriValue, String info);

    public abstract void removeNote(String uriValue);

    public abstract void clearRecords();

    public abstract void deleteByPath(String uid);

    /**
     * The list methods return a raw List, so the element type is not checked when compiling and
     * each caller must cast what it reads.
     */
    public abstract List getBookmarks();

    public abstract List getDownloadRecords();

    public abstract List getCacheRecords();

    public abstract List getNotes();

    public abstract List getShareRecords();

    public abstract void renameFile(String oldPath, String newPath);
}
