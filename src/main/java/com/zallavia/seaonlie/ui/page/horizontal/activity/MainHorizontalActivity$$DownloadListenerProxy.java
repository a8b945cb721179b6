/*
 * Forwards each Aria download task callback to the method of the same kind on
 * MainHorizontalActivity, passing the task along. setListener must have been called before any
 * callback arrives, because every forwarder dereferences obj.
 */
package com.zallavia.seaonlie.ui.page.horizontal.activity;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

@SuppressWarnings(value = {"ConstantConditions", "cast"})
public final class MainHorizontalActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask>
{
  // Set only through setListener; it is null until then.
  private MainHorizontalActivity obj;

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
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
  public void setListener(Object object) {
    // An object that is not a MainHorizontalActivity makes this cast throw ClassCastException.
    obj = (MainHorizontalActivity) object;
  }
}
