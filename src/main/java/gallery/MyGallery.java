/*
 * Shows the JPEGs saved in the FirePhoto folder of external storage as a grid of thumbnails, and
 * opens a tapped one in ImageDetail. load rebuilds list from the folder and installs a fresh
 * adapter over it. onResume does that again only when ImageDetail.deleted says a file was removed,
 * and clears the flag first.
 */
package gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.asi.smoke.cigarette.photoframe.R;

import java.io.File;
import java.util.ArrayList;

public class MyGallery extends Activity implements AdapterView.OnItemClickListener {

	private GridView grid;
	/**
	 * One entry per listed file; grid positions index it directly.
	 */
	private ArrayList<CustomGallery> list = new ArrayList<CustomGallery>();
	private String newFolder = "/FirePhoto/";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_gallery);
		grid = findViewById(R.id.grid);
		grid.setOnItemClickListener(this);
		load();
	}

	protected void onResume() {
		super.onResume();
		// ImageDetail sets deleted after removing a file; the list is read again without it.
		if (ImageDetail.deleted) {
			ImageDetail.deleted = false;
			load();
		}
	}

	private void load() {
		// Cleared first so that a reload does not append the same files twice.
		list.clear();
		// listFiles gives null when the folder is missing.
		File[] files = new File(Environment.getExternalStorageDirectory() + newFolder).listFiles();
		if (files != null) {
			for (File f : files) {
				// The match is case-sensitive, so only names ending in lowercase .jpg, as
				// WorkActivity writes them, are listed. listFiles gives no fixed order, so the
				// grid order can vary.
				if (f.getName().endsWith(".jpg")) {
					CustomGallery item = new CustomGallery();
					item.sdcardPath = f.getAbsolutePath();
					list.add(item);
				}
			}
		}
		grid.setAdapter(new BaseAdapter() {
			public int getCount() {
				return list.size();
			}

			public Object getItem(int position) {
				return list.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// convertView is ignored, so every call inflates a view and decodes the file anew.
				ImageView image = (ImageView) getLayoutInflater().inflate(R.layout.gallery_adapter, null);
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decodes at one eighth of each side; a 1600 x 1200 photo becomes 200 x 150, which
				// is enough for a thumbnail.
				options.inSampleSize = 8;
				image.setImageBitmap(BitmapFactory.decodeFile(list.get(position).sdcardPath, options));
				return image;
			}
		});
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent in = new Intent(this, ImageDetail.class);
		// ImageDetail reads the path from the ImgUrl extra.
		in.putExtra("ImgUrl", list.get(position).sdcardPath);
		startActivity(in);
	}
}
