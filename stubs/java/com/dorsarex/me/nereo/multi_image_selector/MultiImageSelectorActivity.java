/*
 * Stand-in for the multi-image-selector library's picker screen, under the package the app moved
 * it to. Lists the device's pictures in a grid, newest first (MediaStore, else the files in the
 * public Pictures folder), after a first cell that takes a new photo (returned at once); lets the
 * user tick up to "max_select_count" of them starting from "default_list", and the done button
 * returns the ticked paths in order as "select_result". Every caller asks for the camera cell and
 * for several pictures, so "show_camera" and "select_count_mode" are not read.
 */
package com.dorsarex.me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorsarex.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class MultiImageSelectorActivity extends Activity {
	private static final int REQUEST_CAMERA = 100;
	private static final String[] PICTURE_TYPES = { ".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp" };

	private int maxCount;
	private ArrayList<String> pictures;
	private ArrayList<String> selected;
	private Uri cameraUri;
	private Button doneButton;
	private int itemSize;
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mis_activity_selector);
		Intent intent = getIntent();
		maxCount = intent.getIntExtra("max_select_count", 9);
		if (savedInstanceState != null) {
			selected = savedInstanceState.getStringArrayList("select_result");
			cameraUri = savedInstanceState.getParcelable("camera_uri");
		} else if (intent.getStringArrayListExtra("default_list") != null) {
			selected = new ArrayList<String>(intent.getStringArrayListExtra("default_list"));
		} else {
			selected = new ArrayList<String>();
		}
		pictures = loadPictures();
		itemSize = getResources().getDisplayMetrics().widthPixels / 3;

		GridView grid = (GridView) findViewById(R.id.grid);
		adapter = new PictureAdapter();
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == 0) {
					takePhoto();
				} else {
					toggle(pictures.get(position - 1));
				}
			}
		});
		doneButton = (Button) findViewById(R.id.commit);
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWith(selected);
			}
		});
		showCount();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList("select_result", selected);
		outState.putParcelable("camera_uri", cameraUri);
	}

	private ArrayList<String> loadPictures() {
		ArrayList<String> paths = new ArrayList<String>();
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null,
				MediaStore.Images.Media.DATE_ADDED + " DESC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				if (cursor.getString(0) != null) {
					paths.add(cursor.getString(0));
				}
			}
			cursor.close();
		}
		if (paths.isEmpty()) {
			File[] files = Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_PICTURES).listFiles();
			if (files != null) {
				Arrays.sort(files, new Comparator<File>() {
					@Override
					public int compare(File a, File b) {
						return a.lastModified() < b.lastModified() ? 1
								: a.lastModified() > b.lastModified() ? -1 : 0;
					}
				});
				for (File file : files) {
					if (file.isFile() && isPicture(file.getName())) {
						paths.add(file.getAbsolutePath());
					}
				}
			}
		}
		return paths;
	}

	private static boolean isPicture(String name) {
		String lower = name.toLowerCase();
		for (String type : PICTURE_TYPES) {
			if (lower.endsWith(type)) {
				return true;
			}
		}
		return false;
	}

	private void toggle(String path) {
		if (selected.contains(path)) {
			selected.remove(path);
		} else if (selected.size() >= maxCount) {
			Toast.makeText(this, getString(R.string.mis_max_reached, maxCount), Toast.LENGTH_SHORT).show();
		} else {
			selected.add(path);
		}
		adapter.notifyDataSetChanged();
		showCount();
	}

	private void showCount() {
		doneButton.setText(getString(R.string.mis_done, selected.size(), maxCount));
	}

	private void finishWith(ArrayList<String> paths) {
		Intent data = new Intent();
		data.putStringArrayListExtra("select_result", paths);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Opens the camera app on a new MediaStore picture; onActivityResult returns its path.
	 */
	private void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		cameraUri = intent.resolveActivity(getPackageManager()) == null ? null
				: getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		if (cameraUri == null) {
			Toast.makeText(this, R.string.mis_camera_failed, Toast.LENGTH_SHORT).show();
			return;
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != REQUEST_CAMERA || cameraUri == null) {
			return;
		}
		if (resultCode != RESULT_OK) {
			// The camera was left without a photo: drop the empty entry made for it.
			getContentResolver().delete(cameraUri, null, null);
			return;
		}
		Cursor cursor = getContentResolver().query(cameraUri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst() && cursor.getString(0) != null) {
				selected.add(cursor.getString(0));
			}
			cursor.close();
		}
		finishWith(selected);
	}

	private class PictureAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return pictures.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return position == 0 ? null : pictures.get(position - 1);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return position == 0 ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(getItemViewType(position) == 0
						? R.layout.mis_camera_item : R.layout.mis_grid_item, parent, false);
				convertView.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, itemSize));
			}
			String path = (String) getItem(position);
			if (path != null) {
				ImageView image = (ImageView) convertView.findViewById(R.id.image);
				ImageView checkmark = (ImageView) convertView.findViewById(R.id.checkmark);
				ImageLoader.getInstance().displayImage(Uri.fromFile(new File(path)).toString(), image);
				checkmark.setImageResource(selected.contains(path)
						? android.R.drawable.checkbox_on_background
						: android.R.drawable.checkbox_off_background);
			}
			return convertView;
		}
	}
}
