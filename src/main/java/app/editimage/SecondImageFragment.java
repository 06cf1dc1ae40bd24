package app.editimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.camera.storage.ImageFileManager;
import app.tagnote.ContextFragment;

import com.synerio.app.synerio.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

/**
 * Pager page for the second edit image. It checks the list size first, so with fewer than two
 * files the view stays as inflated.
 */
public class SecondImageFragment extends ContextFragment{
	
	public ImageView imageView;
	public ArrayList<File> imageFiles = new ArrayList<File>();
	public Bitmap bitmap;
	public ImageFileManager imageStore;

	/*
	 * Inflate the layout that was created for the pager 
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.edit_image_fragment1, null);
		//Locate the ImageView
		imageView  = (ImageView) rootView.findViewById(R.id.editimage1);
		//Create the image file manager
		imageStore = new ImageFileManager();
		
		//Get the file locations of all images
		try {
			// If collecting throws, the list keeps its empty initial value and the size check
			// below fails.
			imageFiles = imageStore.collectEditFiles();
		} catch (Exception e){
			//Do Nothing			
		}
		
		// Index 1 exists only when the list holds two or more files.
		if(imageFiles.size() > 1){
			ImageView image_view = imageView;
			
			File imageFile = imageFiles.get(1);
			if(imageFile.exists()){
				// Decode image
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				Bitmap myBitmap = BitmapFactory.decodeFile(imageFile + "" , options);
				// Compress the bitmap into a byte stream
				ByteArrayOutputStream bs = new ByteArrayOutputStream();
				// The decoded bitmap is kept in the public field as well as shown.
				this.bitmap = myBitmap;
				if (myBitmap != null) myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);
				//Set image
				image_view.setVisibility(View.VISIBLE);
				image_view.setImageBitmap(myBitmap);
			} 
		}
		
		return rootView;
	}
	

} //End of Fragment Class
