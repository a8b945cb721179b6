/*
 * Forwards each Aria download-task callback to the matching handler on a ChartDownloadActivity.
 * Every callback dereferences the stored activity, so setListener must run before any event
 * arrives.
 */
package com.zallavia.seaonlie.ui.page.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class ChartDownloadActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  /**
   * Activity that receives the forwarded calls; null until setListener runs.
   */
  private ChartDownloadActivity obj;

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    // The exception is dropped here; only the task is passed on.
    obj.taskFail(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.taskRunning(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override
  public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  @Override
  public void setListener(Object obj) {
    // Casts without a check, so any other object type throws ClassCastException.
    this.obj = (ChartDownloadActivity) obj;
  }
}
