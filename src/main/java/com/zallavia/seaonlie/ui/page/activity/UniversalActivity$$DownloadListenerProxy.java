/*
 * Forwards the download library's fail, complete and cancel callbacks for a DownloadTask to the
 * matching UniversalActivity methods; setListener must supply that activity before any callback
 * arrives, because obj starts null.
 */
package com.zallavia.seaonlie.ui.page.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class UniversalActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private UniversalActivity obj;

  public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  public void setListener(Object obj) {
    this.obj = (UniversalActivity) obj;
  }
}
