/*
 * Binds nearby-people rows and runs the follow toggle for them. A row's follow button calls
 * saveAttention, which sends an encrypted request whose AttentionRequestCallback messages the
 * AttentionHandler created in the constructor; that handler publishes the outcome on EventBus. The
 * bean's is_attention field is not changed here.
 */
package com.dorsarex.adapter;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.entity.NearbyPeopleBean;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;

public class NearbyPeopleAdapter extends BaseListAdapter<NearbyPeopleBean>{
	private final int typeFollow=1;
	private final int typeUnfollow=2;
	/**
	 * Built with the no-argument Handler constructor, so it is tied to the Looper of the thread
	 * that constructs the adapter.
	 */
	Handler handler;
	
	public NearbyPeopleAdapter(Activity activity) {
		super(activity);
		handler = new AttentionHandler(this);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.activity).inflate(R.layout.item_nearby_people, null);
		}
		
		TextView nameText = ViewFinder.findView(convertView, R.id.nearByName);
		TextView signatureText = ViewFinder.findView(convertView, R.id.nearBySignatureText);
		TextView attentionBtn = ViewFinder.findView(convertView, R.id.nearByAttentionBtn);
		final SimpleDraweeView imageView = ViewFinder.findView(convertView, R.id.nearbyImage);
		TextView distanceText=ViewFinder.findView(convertView, R.id.nearByDistance);
		
		NearbyPeopleBean bean = super.getItems().get(position);
		if(bean!=null){
			imageView.setImageURI(Uri.parse(bean.getPic_url()
					+ "?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180"));
			nameText.setText(bean.getName());
			signatureText.setText(bean.getLabel());
			distanceText.setText(bean.getDistance());
            // Only 0 and 1 set a background; other values keep whatever a recycled row showed.
            if(bean.getIs_attention()==0)
            	attentionBtn.setBackgroundResource(R.drawable.gemdar_guardianlist_btn_unguarding);
            else if(bean.getIs_attention()==1)
            	attentionBtn.setBackgroundResource(R.drawable.gemdar_guardianlist_btn_guarding);
			
			// Listeners are replaced on every bind so a recycled row acts on its current bean.
			attentionBtn.setOnClickListener(new AttentionClickListener(this,bean));
			convertView.setOnClickListener(new PersonalClickListener(this, bean));
		}
		
		return convertView;
	}
	
	public void saveAttention(String userId,int isAttention){
		// A person not yet followed (0) gets type 1, follow; any other value gets type 2,
		// unfollow.
		int realType =isAttention==0?typeFollow:typeUnfollow;
		Request<DetailDataBean> req = new Request<DetailDataBean>();
		req.setMethod(4);
		req.setParser(new DetailDataParser(this));
		// The query carries the signed-in user's id, the target id, the type and a millisecond
		// timestamp; the whole path is encrypted before being appended to the host, and an
		// encryption failure is only printed.
		String url="/app/bizAttention/saveBizAttention.do?user_id="+VehicleApp.getInstance().getUser().getId()
				+"&auser_id="+userId+"&type="+realType+"&timestamp="+System.currentTimeMillis()+"";
		try {
			req.setUrl("http://server.example/"+DesEncryptor.encrypt(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(this.activity);
		executor.setShowLoading(false);
		executor.setCancelable(true);
		// The callback receives the old is_attention value, from which it picks the handler
		// message.
		executor.execute(req,new AttentionRequestCallback(this,isAttention,userId));
	}

}
