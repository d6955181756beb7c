/*
 * Supplies gallery cells, one per entry of WorkActivity's shared static bill_boards array of image
 * resources. Each getView call inflates a new gallery_adapter layout and sets its image from the
 * entry at that position. Item objects and ids are not used: getItem returns null and every id is
 * 0.
 */
package com.example.photowindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.asi.smoke.cigarette.photoframe.R;

public class Galleryadapter extends BaseAdapter{
	
	private Context context;

	public Galleryadapter(Context context) {
		this.context = context;
	}
	
	public int getCount() {
		return WorkActivity.bill_boards.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		View view = inflater.inflate(R.layout.gallery_adapter, null);
		
		ImageView image = view.findViewById(R.id.image_boards);
		image.setImageResource(WorkActivity.bill_boards[position]);
		
		return view;
	}	

}
