package com.peldevio.db;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import record.CacheRecord;
import record.DocReadRecord;
import record.DownloadRecord;
import record.FileRecord;
import record.FolderRecord;
import record.NoteRecord;
import record.ShareRecord;

/**
 * FilesDatabase_Impl creates one FilesDao_Impl per database and hands it out from getFilesDao, so
 * every caller works through that one instance.
 * Tables: recent_files holds CacheRecords (viewing history), bookmark_files the favourites
 * (FolderRecord / FileRecord), dir_ignore the hidden folders, dir_shortcut the pinned ShareRecords,
 * dir_top DownloadRecords, doc_read_record the DocReadRecords and recycle_bin_files the trashed
 * files as NoteRecords (bookId = file name in the bin, title = original path).
 */
@Dao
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

    /** Adds a path to the viewing history; the same path replaces its row. */
    public abstract void insertCache(CacheRecord record);

    @Query("DELETE FROM recent_files WHERE file_path = :path")
    public abstract void deleteCache(String path);

    @Query("UPDATE OR REPLACE recent_files SET file_path = :newPath WHERE file_path = :oldPath")
    public abstract void updateCachePath(String oldPath, String newPath);

    @Query("SELECT * FROM recent_files ORDER BY timeStamp DESC")
    public abstract List<CacheRecord> getRecords();

    @Query("DELETE FROM recent_files")
    public abstract void clearAll();

    /** Adds a favourite; the same path replaces its row. */
    public abstract void insertFolder(FolderRecord record);

    @Query("DELETE FROM bookmark_files WHERE file_path = :path")
    public abstract void deleteFolder(String path);

    @Query("SELECT * FROM bookmark_files ORDER BY timeStamp DESC")
    public abstract List<FolderRecord> getFolders();

    @Query("UPDATE OR REPLACE bookmark_files SET file_path = :newPath WHERE file_path = :oldPath")
    public abstract void updateFolderPath(String oldPath, String newPath);

    @Query("SELECT * FROM bookmark_files ORDER BY timeStamp DESC")
    public abstract List<FileRecord> queryFavorites();

    /** Hides a folder; the same path replaces its row. */
    public abstract void insertHidden(FolderRecord record);

    @Query("SELECT * FROM dir_ignore ORDER BY timeStamp ASC")
    public abstract List<FolderRecord> getHidden();

    @Query("DELETE FROM dir_ignore WHERE ignore_dir_filepath = :path")
    public abstract void deleteHidden(String path);

    /** Pins a path; the same path replaces its row. */
    public abstract void insertShare(ShareRecord record);

    @Query("SELECT * FROM dir_shortcut ORDER BY timeStamp ASC")
    public abstract List<ShareRecord> getShares();

    @Query("DELETE FROM dir_shortcut WHERE shortcut_dir_filepath = :path")
    public abstract void deleteShare(String path);

    @Query("SELECT * FROM doc_read_record WHERE file_path = :path")
    public abstract DocReadRecord findByPath(String path);

    @Query("SELECT * FROM recycle_bin_files WHERE filename = :name")
    public abstract NoteRecord findByName(String name);

    @Query("DELETE FROM recycle_bin_files WHERE filename = :name")
    public abstract void deleteByName(String name);
}
