/*
 * Handles the choice made in a report-or-delete menu for one comment. Only the labels 举报 and 删除
 * act, and the isReport flag, not the label, picks the endpoint. It rebuilds the activity's shared
 * urlBuilder into a report or delete path with a timestamp, an optional user field and the comment
 * id. It then encrypts that path with DesEncryptor, appends it to the base URL and sends it with
 * loading and caching off. ActionResultParser reads the reply and ReportOrDeleteCallback applies
 * it.
 */
package com.dorsarex.activity;

import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.view.ItemSelectListener;

class ReportOrDeleteListener
  implements ItemSelectListener
{
  final DetailPageActivity activity;
  private final boolean isReport;
  private final Integer id;
  private final Integer position;

  ReportOrDeleteListener(DetailPageActivity paramDetailPageActivity, boolean paramBoolean, Integer paramInteger1, Integer paramInteger2)
  {
    activity = paramDetailPageActivity;
    isReport = paramBoolean;
    id = paramInteger1;
    position = paramInteger2;
  }
  
  @Override
  public void onItemSelected(String paramString)
  {
	  //处理选中事件
    if ((paramString.equals("举报")) || (paramString.equals("删除")))
    {
      Request localReq = new Request();
      localReq.setMethod(4);
      localReq.setParser(new ActionResultParser(this));
      try
      {
	      // urlBuilder is shared with the activity, so it is emptied first; otherwise this path
	      // would be appended to the previous request's text.
	      activity.urlBuilder.setLength(0);
        if (isReport)
        {
	        activity.urlBuilder.append("/app/bizReport/saveBizReport.do?timestamp=");
	        activity.urlBuilder.append(System.currentTimeMillis());
          // A logged-out report still goes out, identified by the device id under username. A
          // logged-out delete sends no user field.
          if ((VehicleApp.getInstance().getUser() != null) && (!VehicleApp.getInstance().getUser().getId().isEmpty())) {
        	activity.urlBuilder.append("&user_id=").append(VehicleApp.getInstance().getUser().getId());
          } else {
        	activity.urlBuilder.append("&username=")
        	  .append(DialogUtils.getDeviceId(activity));
          }
  	      activity.urlBuilder.append("&cid=").append(id);
        }
        else
        {
	        activity.urlBuilder.append("/app/bizComment/deleteBizComment.do?timestamp=");
	        activity.urlBuilder.append(System.currentTimeMillis());
          if ((VehicleApp.getInstance().getUser() != null) && (!VehicleApp
            .getInstance().getUser().getId().isEmpty())) {
        	activity.urlBuilder.append("&user_id=").append(VehicleApp.getInstance().getUser().getId());
          }
  	      activity.urlBuilder.append("&id=").append(id);
        }
        localReq.setUrl("http://app.example/" + DesEncryptor.encrypt(activity.urlBuilder.toString()));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      RequestExecutor exec = new RequestExecutor(activity);
      exec.setShowLoading(false);
      exec.setCacheEnabled(false);
      exec.execute(localReq, new ReportOrDeleteCallback(this, isReport, position));
    }
  }
}
