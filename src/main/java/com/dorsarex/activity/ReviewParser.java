/*
 * Parses the comment-list JSON into a ReviewDataBean via fastjson. Null or empty text returns
 * null. A parse exception sends message 1 to the activity's handler, prints the trace and returns
 * null, which ReviewCallback treats as a page with no rows.
 */
package com.dorsarex.activity;

import com.alibaba.fastjson.JSON;
import com.dorsarex.entity.ReviewDataBean;
import com.dorsarex.framework.net.fgview.BaseDataParser;

class ReviewParser
  extends BaseDataParser
{
  final DetailPageActivity activity;

  ReviewParser(DetailPageActivity paramDetailPageActivity)
  {
	  activity = paramDetailPageActivity;
  }
  
  @Override
  public Object parse(String paramString)
  {
    return parseReviews(paramString);
  }
  
  public ReviewDataBean parseReviews(String jsonstr)
  {
    if ((jsonstr != null) && (!jsonstr.equals("")))
    {
      try
      {
        ReviewDataBean localReviewDataBean = JSON.parseObject(jsonstr, ReviewDataBean.class);
        return localReviewDataBean;
      }
      catch (Exception e)
      {
    	  activity.handler.sendEmptyMessage(1);
          e.printStackTrace();
      }
    }
    return null;
  }
}
