package app.editimage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import app.adapter.ProfileTabsAdapter;

import com.synerio.app.synerio.editimages_fragments.MainEditImage_Activity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Copies each original into Pictures/EditImages as EditImage<i>.jpg before collecting the edit
 * files, so the pager's page count includes the copies just written. It then builds the pager,
 * copies the originals again into Pictures/RBS, and wires the tag and OK listeners.
 */
public class ImageLoadTask implements Runnable{
	public final MainEditImage_Activity activity;
	
	public ImageLoadTask(MainEditImage_Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void run(){
		/* Copies the original images to the EditImages folder and loads the edited images into the pager */
		
		//Get the files
		activity.originalFiles = activity.imageFinder.collectCameraFiles();
		// Taken once, this count bounds both copy loops.
		int picture_count = activity.originalFiles.size();
		
		//Copy every original image into the EditImages folder
		for (int i = 0; i < picture_count; i++) {
			//Get the file location
			File image_file = activity.originalFiles.get(i);
			String image_path = image_file.toString();
			//Set up name for saving bitmap
			String new_image_name = "EditImage" + i;
			//----------------------------
			//Save image to external storage locations
			File image_dir = new File(
					Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_PICTURES), "EditImages");
			// Stays null if the folder cannot be created. The output stream then throws, and the
			// catch skips this image.
			File new_image_path = null;

			if (! image_dir.exists()){
				if (! image_dir.mkdirs()){
					new_image_path = null;
				}
				else{
					// Names follow the loop index, so a later run overwrites the file that has the
					// same index.
					new_image_path = new File(image_dir.getPath() + File.separator + new_image_name + ".jpg");
				}			
			}
			else {
				new_image_path = new File(image_dir.getPath() + File.separator + new_image_name + ".jpg");
			}
			
			Bitmap originalImage = BitmapFactory.decodeFile(image_path + "");
			
			//Save Bitmap to disk as JPEG format
			try{
				FileOutputStream fos = new FileOutputStream(new_image_path);
				// Quality 100 is the top of the 0 to 100 JPEG scale. Each copy is a full
				// re-encode, not a byte copy.
				originalImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			} catch (Exception e) {
				//Do nothing
			}
		}

		// Get edited file locations
		activity.editedFiles = activity.imageFinder.collectEditFiles();
		
		// Assign pager screen tab with specific layout file
        activity.pagerAdapter = new ProfileTabsAdapter(activity.getSupportFragmentManager(),
        		activity.editedFiles.size());
        
        //Now view image thumbnails in the horizontal scroller layout
        activity.pager.setAdapter(activity.pagerAdapter);
        activity.pager.setOnPageChangeListener(new NoOpPageChangeListener(activity));
        //Place on the image placed in scroller bar if given one		
		activity.pager.setCurrentItem(activity.imagePosition);
		
		//Disable the progress wheel if it doesn't close by it self
		if (activity.progressBar.getVisibility() == 0){
			// Reached only while the bar is still VISIBLE, whose value is 0.
			activity.progressBar.setVisibility(View.INVISIBLE);
		}
		
		//----------Save original Image in folder RBS
				for (int i = 0; i < picture_count; i++) {
					//Get the file location
					File image_file = activity.originalFiles.get(i);
					//Set up name for saving bitmap
					String new_image_name = "EditImage" + i;
					//----------------------------
					//Save image to external storage locations
					File image_dir = new File(
							Environment.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_PICTURES), "RBS");
					// Same folder rules as the EditImages copy. This loop runs after the pager is
					// set up, so it does not change the page count.
					File new_image_path = null;

					if (! image_dir.exists()){
						if (! image_dir.mkdirs()){
							new_image_path = null;
						}
						else{
							new_image_path = new File(image_dir.getPath() + File.separator + new_image_name + ".jpg");
						}			
					}
					else {
						new_image_path = new File(image_dir.getPath() + File.separator + new_image_name + ".jpg");
					}
					Bitmap originalImage = BitmapFactory.decodeFile("" + image_file);
					
					//Save Bitmap to disk as JPEG format
					try{
						FileOutputStream fos = new FileOutputStream(new_image_path);
						originalImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						fos.flush();
						fos.close();
					} catch (Exception e) {
						//Do nothing
					}
					
				}
							
		//---------------------------------
		//Create to the open Tagging icon
		activity.tagIconLayout.setOnClickListener(new TagClickListener(activity));
		
		//Place listener for when the OK button Click Event occur
		activity.loadingLayout.setOnClickListener(new ModeOnClickListener(activity));
		
        //--------------------------------
		        
	}//End of run
	

}
