/*
 * Loads a plain-text file in batches of lines for the reader list. loadPage publishes a status-0
 * Resource, then hands emitPage to the j_2 chain with TextReaderLoadObserver receiving the result.
 * On a first load emitPage reads the saved position from NovelDatabase, then calls readLines.
 * lastPosition holds the saved line and lastLoadedLine the last line handed out, so each follow-on
 * load resumes after the previous one.
 */
package com.peldevio.bisns.reader.text.reader;

import androidx.lifecycle.MutableLiveData;

import com.peldevio.base.BaseAndroidViewModel;
import com.peldevio.bisns.reader.text.db.NovelDatabase;
import com.peldevio.common.utils.AppContext;

import entity.ReadProgress;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import model.TextLine;

import resource.Resource;

import sa.j_2;
import sa.k_2;

import scheduler.Schedulers;

/** 文本阅读页面 实际分页功能在这里. */
public class TextReaderViewModel extends BaseAndroidViewModel {

  /** 结果流. */
  public final MutableLiveData<Resource<List<TextLine>>> resultData = new MutableLiveData<>();

  /** 上一次阅读到的行号. */
  public volatile int lastPosition;

  /** 上一次加载到的行数. */
  public int lastLoadedLine;

  /** 构造函数. */
  public TextReaderViewModel() {
    super(AppContext.getApplication());
  }

  public int getLastPosition() {
    return lastPosition;
  }

  /**
   * 加载下一页,实际是读取一批文本行.
   *
   * @param isFirst true表示首次加载
   * @param filePath 文件路径
   */
  public void loadPage(final boolean isFirst, final String filePath) {
    // While isLoading reports a load under way, the request is dropped rather than run twice from
    // the same lastLoadedLine.
    if (isLoading(resultData)) {
      return;
    }
    Resource<List<TextLine>> resource = new Resource<>(0);
    resource.putExtra("is_first", isFirst);
    resultData.setValue(resource);
    j_2.<List<TextLine>>c(emitter -> emitPage(isFirst, filePath, emitter))
        .u(Schedulers.io())
        .o(Schedulers.mainThread())
        .a(new TextReaderLoadObserver(this, isFirst));
  }

  /**
   * 获取结果的livedata.
   *
   * @return livedata
   */
  public MutableLiveData<Resource<List<TextLine>>> getResultLiveData() {
    return resultData;
  }

  /**
   * 组建一个页面. true时先读取阅读进度, 加载到进度后150行; false时从上次加载的位置继续加载150行.
   *
   * @param isFirst true表示首次加载
   * @param path 文件路径
   * @param emitter 分发列表
   */
  private void emitPage(
      final boolean isFirst,
      final String path,
      final k_2<List<TextLine>> emitter) {
    if (isFirst) {
      ReadProgress readProgress = NovelDatabase.getInstance().readProgressDao().findByPath(path);
      if (readProgress != null) {
        lastPosition = readProgress.position;
      } else {
        lastPosition = 0;
      }
    }

    emitter.onNext(readLines(isFirst, path));
  }

  /**
   * 读取下一批的文本列表.
   *
   * @param isFirst true表示首次加载
   * @param path 文件路径
   * @return 文本行列表
   */
  public final List<TextLine> readLines(final boolean isFirst, final String path) {
    File file = new File(path);
    List<TextLine> textlines = new ArrayList<>();
    String line = "";
    // Captured before the loop because lastLoadedLine is overwritten as lines are added, while the
    // skip and stop tests need the starting value.
    int currentPosition = lastLoadedLine;
    try (BufferedReader reader =
        new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
      int index = 0;
      while ((line = reader.readLine()) != null) {
        index++;
        if (isFirst) {
          // 从头开始
          if (index > lastPosition + 150) {
            break;
          }
          TextLine textLine = new TextLine();
          textLine.text = line;
          textLine.type = 0;
          textlines.add(textLine);
          // 记录已加载到的行
          lastLoadedLine = index;
        } else {
          // 不是从头来.
          if (index <= currentPosition) {
            continue;
          }
          TextLine textLine = new TextLine();
          textLine.text = line;
          textLine.type = 0;
          textlines.add(textLine);
          // 记录已加载到的行
          lastLoadedLine = index;
          if (index >= currentPosition + 150) {
            break;
          }
        }
      }
    } catch (Exception e) {
      // On a read error the lines gathered so far are still returned.
      e.printStackTrace();
    }
    return textlines;
  }
}
