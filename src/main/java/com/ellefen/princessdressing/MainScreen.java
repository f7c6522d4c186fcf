/*
 * A dress-up screen built on cocos2d that stacks numbered PNG layers (for example "bg-1.png" or
 * "hair-3.png") as children of a scaled backdrop sprite, each category at its own z value. A
 * scrollable row of category buttons moves the matching layer on to the next numbered asset. When
 * the next file is missing, the layer wraps back to 1, or to nothing for flower and bag. The arrow
 * buttons slide that row in 196-unit steps and re-check their own enabled state once each slide
 * finishes. Save and wallpaper both render only the backdrop subtree into an offscreen texture,
 * then write it out as a PNG or hand it to WallpaperManager. The home button and the back key pop
 * the scene.
 */
package com.ellefen.princessdressing;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.extensions.scroll.CCClipNode;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCRenderTexture;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class MainScreen extends CCLayer {
	
	/**
	 * Parent of every outfit layer. Save and wallpaper render only this node and its children, so
	 * the menus and the border never appear in the output image.
	 */
	CCSprite m_DrawLayer;
	
	/**
	 * Ordinals are passed as z values through addChildToZ, so this order is the drawing order. BG
	 * (0) is drawn first and BAG (8) on top, and reordering the entries changes the stacking.
	 */
	public enum ZORDER {
		BG,
		HAIRPIECE,
		BODY,
		FACE,
		ACCESSORY,
		HAIR,
		DRESS,
		FLOWER,
		BAG,
		
		ZORDER_COUNT,
	}
	
	/**
	 * Ordinal i is tied to btnFileNames[i] and to button tag i + 1, and onBtnAccessory maps the
	 * tag back with values()[tag - 1]. This order and btnFileNames must stay in step. A_ACC_COUNT
	 * (9) sizes the button row.
	 */
	public enum ACCTYPE {
		A_HAIR, 
		A_BODY,
		A_HAIRPIECE,
		A_DRESS,
		A_FLOWER,
		A_BAG,
		A_ACCESSORY,
		A_FACE,
		A_BG,
		A_ACC_COUNT,
	}
	
	/**
	 * One image per ACCTYPE entry, in ACCTYPE order.
	 */
	String[] btnFileNames = {
		"abtn_hair.png",
		"abtn_body.png",
		"abtn_hairpiece.png",
		"abtn_dress.png",
		"abtn_flower.png",
		"abtn_bag.png",
		"abtn_accessory.png",
		"abtn_face.png",
		"abtn_bg.png",
	};
	
	/**
	 * Prefixes joined with an index by spriteFromType: "hair-" with 3 becomes "hair-3.png".
	 */
	String BASENAME_BG = "bg-";
	String BASENAME_HAIRPIECE = "hairpiece-";
	String BASENAME_BODY = "body-";
	String BASENAME_FACE = "face-";
	String BASENAME_ACCESSORY = "accessory-";
	String BASENAME_HAIR = "hair-";
	String BASENAME_DRESS = "dress-";
	String BASENAME_FLOWER = "flower-";
	String BASENAME_BAG = "bag-";
	
	/**
	 * Current asset index per category, where 0 means no sprite is shown. Flower and bag start at
	 * 0, so they begin empty, while the other categories start at their first asset.
	 */
	int CUR_BG = 1;
	int CUR_HAIRPIECE = 1;
	int CUR_BODY = 1;
	int CUR_FACE = 1;
	int CUR_ACCESSORY = 1;
	int CUR_HAIR = 1;
	int CUR_DRESS = 1;
	int CUR_FLOWER = 0;
	int CUR_BAG = 0;
	
	CCSprite m_spBG;
	CCSprite m_spHairpiece;
	CCSprite m_spBody;
	CCSprite m_spFace;
	CCSprite m_spAccessory;
	CCSprite m_spHair;
	CCSprite m_spDress;
	CCSprite m_spFlower;
	CCSprite m_spBag;
	
	CCMenuItemImage btn_left;
	CCMenuItemImage btn_right;
	
	CCMenu m_accMenu;
	boolean bWaiting;
	
	/**
	 * Returns null when the asset cannot be opened, because the IOException is swallowed, or when
	 * decodeStream yields null.
	 */
	public static Bitmap getBitmapFromAsset(String strName) 
	{
		AssetManager assetManager = CCDirector.sharedDirector().getActivity().getAssets();

		InputStream istr;
		Bitmap bitmap = null;
		try {
		    istr = assetManager.open(strName);
		    bitmap = BitmapFactory.decodeStream(istr);
		    istr.close();
		} catch (IOException e) 
		{
		}

		return bitmap;
	}
	
	/**
	 * Wraps a new MainScreen in a fresh scene for the director to run or push.
	 */
	public static CCScene scene() {
		CCScene scene = CCScene.node();
		scene.addChild(new MainScreen());
		return scene;
	}
	
	/**
	 * Returns null for cur 0 without touching the assets. Otherwise it opens and closes the file
	 * only to probe that it exists, and a missing file also yields null. Callers treat that null
	 * as the end of a category's numbered list.
	 */
	public CCSprite spriteFromType(String basename, int cur)
	{
		if(cur == 0)
		{
			return null;
		}
		String strFileName = String.format("%s%d.png", basename, cur);
		AssetManager assetManager = CCDirector.sharedDirector().getActivity().getAssets();
		// make sure the asset exists before creating the sprite
		try {
			assetManager.open(strFileName).close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		return CCSprite.sprite(strFileName);
	}
	
	/**
	 * Centers the sprite and adds it to m_DrawLayer at z nZ. A null sprite is ignored, so callers
	 * may pass an index that had no asset.
	 */
	public void addChildToZ(CCSprite sp, int nZ)
	{
		if(sp == null) return;
		sp.setPosition(GameConfig.screenWidth/2.0f, GameConfig.screenHeight/2.0f);
		m_DrawLayer.addChild(sp, nZ);
	}
	
	/**
	 * Builds in this order: backdrop, border, the clipped accessory row, the main menu, and
	 * finally the initial outfit layers.
	 */
	public MainScreen() {
		this.setIsKeyEnabled(true);
		m_DrawLayer = CCSprite.sprite("main_back.png");
		m_DrawLayer.setScaleX(GameConfig.fx);
		m_DrawLayer.setScaleY(GameConfig.fy);
		m_DrawLayer.setPosition(CGPoint.zero());
		m_DrawLayer.setAnchorPoint(0, 0);
		this.addChild(m_DrawLayer);
		
		// Main menu
		
		CCMenuItemImage btn_home = CCMenuItemImage.item("btn_home.png", "btn_home.png", this, "onBtnHome");
		btn_home.setScaleX(GameConfig.fx);
		btn_home.setScaleY(GameConfig.fy);
		btn_home.setPosition(GameConfig.gamePoint(65, 1220));
		
		CCMenuItemImage btn_wallpaper = CCMenuItemImage.item("btn_wallpaper.png", "btn_wallpaper.png", this, "onBtnWallpaper");
		btn_wallpaper.setScaleX(GameConfig.fx);
		btn_wallpaper.setScaleY(GameConfig.fy);
		btn_wallpaper.setPosition(GameConfig.gamePoint(65, 1120));
		
		CCMenuItemImage btn_save = CCMenuItemImage.item("btn_save.png", "btn_save.png", this, "onBtnSave");
		btn_save.setScaleX(GameConfig.fx);
		btn_save.setScaleY(GameConfig.fy);
		btn_save.setPosition(GameConfig.gamePoint(725, 1220));
		
		CCSprite spBorder = CCSprite.sprite("border.png");
		spBorder.setPosition(GameConfig.gamePoint(400, 214));
		spBorder.setScaleX(GameConfig.fx);
		spBorder.setScaleY(GameConfig.fy);
		this.addChild(spBorder);
		
		btn_left = CCMenuItemImage.item("btn_left.png", "btn_left_pressed.png", "btn_left_grey.png", this, "onBtnLeft");
		btn_left.setScaleX(GameConfig.fx);
		btn_left.setScaleY(GameConfig.fy);
		btn_left.setPosition(GameConfig.gamePoint(60, 214));
		// Starts disabled because the row begins at x = 0, with nothing further to the left;
		// onAccMenuScrolled updates it after each slide.
		btn_left.setIsEnabled(false);
		
		btn_right = CCMenuItemImage.item("btn_right.png", "btn_right_pressed.png", "btn_right_grey.png", this, "onBtnRight");
		btn_right.setScaleX(GameConfig.fx);
		btn_right.setScaleY(GameConfig.fy);
		btn_right.setPosition(GameConfig.gamePoint(740, 214));
		
		CCMenu menu = CCMenu.menu(btn_home, btn_wallpaper, btn_save, btn_left, btn_right);
		menu.setPosition(CGPoint.zero());
		
		// Accessory menu
		CCMenuItem[] buttons = new CCMenuItem[ACCTYPE.A_ACC_COUNT.ordinal()];
		
		// Buttons sit 196 units apart from x = 0. Tags start at 1, and onBtnAccessory subtracts 1
		// to recover the ACCTYPE.
		for(int i = 0; i < ACCTYPE.A_ACC_COUNT.ordinal(); i++)
		{
			CCMenuItemImage abtn_item = CCMenuItemImage.item(btnFileNames[i], btnFileNames[i], this, "onBtnAccessory");
			abtn_item.setScaleX(GameConfig.fx);
			abtn_item.setScaleY(GameConfig.fy);
			abtn_item.setAnchorPoint(0, 0);
			abtn_item.setPosition(GameConfig.gamePoint(i * 196, 0));
			abtn_item.setTag(i + 1);
			buttons[i] = abtn_item;
		}
		m_accMenu = CCMenu.menu(buttons);
		m_accMenu.setPosition(CGPoint.zero());
		
		// The clip node masks the wider menu so only part of the row shows at once. The clip rect
		// comes from the bounding box, so position and size must be set before setClipRect.
		CCClipNode clip = new CCClipNode();
		clip.setPosition(GameConfig.gamePoint(131, 144));
		clip.setContentSize(GameConfig.gameSize(540, 142));
		
		clip.setClipRect(clip.getBoundingBox());
		clip.addChild(m_accMenu);
		this.addChild(clip);
		
		this.addChild(menu);        
		
		//bg
		m_spBG = spriteFromType(BASENAME_BG, CUR_BG);
		// If a category's initial asset is missing, its index drops to 0, so the next tap tries
		// index 1. Flower and bag start at 0, get null from spriteFromType and stay 0.
		if(m_spBG == null) CUR_BG = 0;
		else this.addChildToZ(m_spBG, ZORDER.BG.ordinal());
		//hairpiece
		m_spHairpiece = spriteFromType(BASENAME_HAIRPIECE, CUR_HAIRPIECE);
		if(m_spHairpiece == null) CUR_HAIRPIECE = 0;
		else this.addChildToZ(m_spHairpiece, ZORDER.HAIRPIECE.ordinal());
		//body
		m_spBody = spriteFromType(BASENAME_BODY, CUR_BODY);
		if(m_spBody == null) CUR_BODY = 0;
		else this.addChildToZ(m_spBody, ZORDER.BODY.ordinal());
		//face
		m_spFace = spriteFromType(BASENAME_FACE, CUR_FACE);
		if(m_spFace == null) CUR_FACE = 0;
		else this.addChildToZ(m_spFace, ZORDER.FACE.ordinal());
		//accessory
		m_spAccessory = spriteFromType(BASENAME_ACCESSORY, CUR_ACCESSORY);
		if(m_spAccessory == null) CUR_ACCESSORY = 0;
		else this.addChildToZ(m_spAccessory, ZORDER.ACCESSORY.ordinal());
		//hair
		m_spHair = spriteFromType(BASENAME_HAIR, CUR_HAIR);
		if(m_spHair == null) CUR_HAIR = 0;
		else this.addChildToZ(m_spHair, ZORDER.HAIR.ordinal());
		//dress
		m_spDress = spriteFromType(BASENAME_DRESS, CUR_DRESS);
		if(m_spDress == null) CUR_DRESS = 0;
		else this.addChildToZ(m_spDress, ZORDER.DRESS.ordinal());
		//flower
		m_spFlower = spriteFromType(BASENAME_FLOWER, CUR_FLOWER);
		if(m_spFlower == null) CUR_FLOWER = 0;
		else this.addChildToZ(m_spFlower, ZORDER.FLOWER.ordinal());
		//bag
		m_spBag = spriteFromType(BASENAME_BAG, CUR_BAG);
		if(m_spBag == null) CUR_BAG = 0;
		else this.addChildToZ(m_spBag, ZORDER.BAG.ordinal());
	}
	
	/**
	 * Returns to whichever scene pushed this one; the back key also routes here.
	 */
	public void onBtnHome(Object sender)
	{
		// go main title screen        
		CCDirector.sharedDirector().popScene();
	}
	/**
	 * Target path is the external storage root, then the package name, then a file name from
	 * GameConfig. A createNewFile failure is only logged; a failed write below still shows "Save
	 * Failed".
	 */
	public void onBtnSave(Object sender)
	{
		String root = Environment.getExternalStorageDirectory().getAbsolutePath();
		File myDir = new File(root + String.format("/%s", CCDirector.sharedDirector().getActivity().getPackageName()));
		final File file = new File (myDir.getAbsolutePath(), GameConfig.getAvailableFileName());
		try {
			file.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		// The offscreen texture matches the display size, and visit draws m_DrawLayer and its
		// children into it.
		CGSize wsize = CCDirector.sharedDirector().displaySize();
		
		CCRenderTexture rt = CCRenderTexture.renderTexture((int)wsize.width, (int)wsize.height);
		rt.begin();
		m_DrawLayer.visit(CCDirector.gl);
		rt.end();
		final Bitmap bmp = rt.getImageFromBuffer((int)wsize.width, (int)wsize.height, true);
		boolean bSuccess = false;
		
		final String filePath = file.getAbsolutePath();
		try (FileOutputStream filestream = new FileOutputStream(file)) {
		    // A false return from compress is turned into an exception, so bSuccess stays false
		    // and the failure toast is shown.
		    if(!bmp.compress(Bitmap.CompressFormat.PNG, 90, filestream)) throw new IOException("compress failed");
		    try {
		    	filestream.flush();
		    	filestream.close();
		    	// Set only after flush and close succeed, so any earlier exception leaves the
		    	// result reported as failed.
		    	bSuccess = true;
		    } catch (IOException e) {
		    	e.printStackTrace();
		    }
		}
		catch(Exception ex)
		{
		      ex.printStackTrace();
		}
		
		if(bSuccess)
		{
			// Both outcomes are posted with runOnUiThread, so the Toast and the media scan are
			// issued from the activity's UI thread.
			CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable()
 		   	{
 		   	public void run() 
 		   	{
 		   		Toast.makeText(CCDirector.sharedDirector().getActivity(), "Image Saved", Toast.LENGTH_SHORT).show();
 		   		
 		   		// Registers the new PNG with the media store so gallery apps can list it; the
 		   		// completion listener does nothing.
 		   		MediaScannerConnection.scanFile(MainActivity.app, new String[] {filePath},
 		   				null,new MediaScannerConnection.OnScanCompletedListener() {
 		   						public void onScanCompleted(String path, Uri uri) {
 		   		} 
 		   	});

 		   	}
 		   	});
		}
		else
		{
			CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable()
 		   	{
 		   	public void run() {
 				Toast.makeText(CCDirector.sharedDirector().getActivity(), "Save Failed", Toast.LENGTH_SHORT).show();
 		   	}
 		   	});
		}
		
		
	}
	/**
	 * The bitmap is captured as soon as the button is pressed and held in a final variable, so the
	 * dialog's Yes handler applies that snapshot.
	 */
	public void onBtnWallpaper(Object sender)
	{
		CGSize wsize = CCDirector.sharedDirector().displaySize();
		
		CCRenderTexture rt = CCRenderTexture.renderTexture((int)wsize.width, (int)wsize.height);
		rt.begin();
		m_DrawLayer.visit(CCDirector.gl);
		rt.end();
		final Bitmap bmp = rt.getImageFromBuffer((int)wsize.width, (int)wsize.height, true);
		
		
		
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable()
 		   	{
			public void run() {
				AlertDialog ad = new AlertDialog.Builder(CCDirector.sharedDirector().getActivity())
				        .setTitle("Confirm")
				        .setMessage("Are you sure to set current image as wallpaper?")
				        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				            public void onClick(DialogInterface dialog, int which) {
				            	
				            	DisplayMetrics metrics=new DisplayMetrics();
				        	   
				            	CCDirector.sharedDirector().getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
				            	
				            	int height=metrics.heightPixels;
				            	int width=metrics.widthPixels;
				            	
				            	WallpaperManager wallpaperManager=WallpaperManager.getInstance(CCDirector.sharedDirector().getActivity());
				            	
				            	try 
				            	{
				            		wallpaperManager.setBitmap(bmp);
				            		// Suggests the display's pixel size, read from DisplayMetrics,
				            		// as the wallpaper dimensions.
				            		wallpaperManager.suggestDesiredDimensions(width,height);
				            		Toast.makeText(CCDirector.sharedDirector().getActivity(), "Wallpaper Set", Toast.LENGTH_SHORT).show();
				        	   } 
				            	catch (IOException e) 
				        	   {
				        		   e.printStackTrace();
				        		   Toast.makeText(CCDirector.sharedDirector().getActivity(), "Wallpaper Failed", Toast.LENGTH_SHORT).show();
				        	   }
				            	
				            }})
				        .setNegativeButton("No", new DialogInterface.OnClickListener() {

				            public void onClick(DialogInterface dialog, int which) {

				            }
				        })
				        
				        .show();
				        // Only a touch outside the dialog is blocked from dismissing it; the Yes
				        // and No buttons close it.
				        ad.setCanceledOnTouchOutside(false);
			}
 		   	});
	
		   	
 	
	}

	/**
	 * Runs at the end of every slide sequence. The left arrow is enabled once x < -10, which first
	 * happens after one right step (x = -196). The right arrow stays enabled while x >
	 * gameWidth(-210) * 5. Assuming 1:1 scaling, that limit is -1050: after five right steps x =
	 * -980 and the arrow stays enabled, while six steps reach -1176 and disable it.
	 */
	public void onAccMenuScrolled()
	{
		float x = m_accMenu.getPosition().x;
		float max_x = -10;
		float min_x = GameConfig.gameWidth(-210) * (ACCTYPE.A_ACC_COUNT.ordinal() - 4);
		btn_right.setIsEnabled(x > min_x);
		btn_left.setIsEnabled(x < max_x);
		bWaiting = false;
	}
	
	public void onBtnLeft(Object sender)
	{
		// The running-action check drops taps during a slide, so the row only stops at whole
		// 196-unit steps and the arrow states stay accurate. Moving by +196 reveals earlier
		// buttons.
		if(m_accMenu.numberOfRunningActions() == 0)
		{
			CCMoveBy move1 = CCMoveBy.action(0.2f, GameConfig.gamePoint(196, 0));
			CCCallFunc call = CCCallFunc.action(this, "onAccMenuScrolled");    
			CCSequence seq = CCSequence.actions(move1, call);
			m_accMenu.runAction(seq);
			bWaiting = true;
		}
	}
	public void onBtnRight(Object sender)
	{
		if(m_accMenu.numberOfRunningActions() == 0)
		{
			CCMoveBy move1 = CCMoveBy.action(0.2f, GameConfig.gamePoint(-196, 0));
			CCCallFunc call = CCCallFunc.action(this, "onAccMenuScrolled");    
			CCSequence seq = CCSequence.actions(move1, call);
			m_accMenu.runAction(seq);
			bWaiting = true;
		}
	}
	
	public void onBtnAccessory(Object sender)
	{
		// Every 30th accessory tap resets the shared counter and shows an interstitial ad.
		GameConfig.CountForAds++;
		if(GameConfig.CountForAds == 30)
		{
			GameConfig.CountForAds = 0;
			MainActivity.app.showInterstitialAds();
		}
		
		// Maps tag 1 to A_HAIR, tag 2 to A_BODY, and so on, through the tag i + 1 set in the
		// constructor.
		ACCTYPE atype = ACCTYPE.values()[((CCMenuItem)sender).getTag() - 1];
		switch(atype)
		{
		case A_HAIR:
			// Removes the current layer, then tries the next index. If hair-1 to hair-4 exist,
			// CUR_HAIR 4 becomes 5, the lookup returns null, and hair-1 is loaded again.
			if(m_spHair != null) m_spHair.removeSelf();
			CUR_HAIR++;
			m_spHair = spriteFromType(BASENAME_HAIR, CUR_HAIR);
			if(m_spHair == null) 
			{
				CUR_HAIR = 1;
				m_spHair = spriteFromType(BASENAME_HAIR, CUR_HAIR);
				addChildToZ(m_spHair, ZORDER.HAIR.ordinal());
			}
			else addChildToZ(m_spHair, ZORDER.HAIR.ordinal());
			break;
		case A_BODY:
			if(m_spBody != null) m_spBody.removeSelf();
			CUR_BODY++;
			m_spBody = spriteFromType(BASENAME_BODY, CUR_BODY);
			if(m_spBody == null) 
			{
				CUR_BODY = 1;
				m_spBody = spriteFromType(BASENAME_BODY, CUR_BODY);
				addChildToZ(m_spBody, ZORDER.BODY.ordinal());
			}
			else addChildToZ(m_spBody, ZORDER.BODY.ordinal());
			break;
		case A_HAIRPIECE:
			if(m_spHairpiece != null) m_spHairpiece.removeSelf();
			CUR_HAIRPIECE++;
			m_spHairpiece = spriteFromType(BASENAME_HAIRPIECE, CUR_HAIRPIECE);
			if(m_spHairpiece == null) 
			{
				CUR_HAIRPIECE = 1;
				m_spHairpiece = spriteFromType(BASENAME_HAIRPIECE, CUR_HAIRPIECE);
				addChildToZ(m_spHairpiece, ZORDER.HAIRPIECE.ordinal());
			}
			else addChildToZ(m_spHairpiece, ZORDER.HAIRPIECE.ordinal());
			break;
		case A_DRESS:
			if(m_spDress != null) m_spDress.removeSelf();
			CUR_DRESS++;
			m_spDress = spriteFromType(BASENAME_DRESS, CUR_DRESS);
			if(m_spDress == null) 
			{
				CUR_DRESS = 1;
				m_spDress = spriteFromType(BASENAME_DRESS, CUR_DRESS);
				addChildToZ(m_spDress, ZORDER.DRESS.ordinal());
			}
			else addChildToZ(m_spDress, ZORDER.DRESS.ordinal());
			
			break;
		// Flower and bag wrap to 0 instead of 1, so their cycle includes an empty state: 0, 1, up
		// to n, then back to 0.
		case A_FLOWER:
			if(m_spFlower != null) m_spFlower.removeSelf();
			CUR_FLOWER++;
			m_spFlower = spriteFromType(BASENAME_FLOWER, CUR_FLOWER);
			if(m_spFlower == null) CUR_FLOWER = 0;
			else addChildToZ(m_spFlower, ZORDER.FLOWER.ordinal());
			break;
		case A_BAG:
			if(m_spBag != null) m_spBag.removeSelf();
			CUR_BAG++;
			m_spBag = spriteFromType(BASENAME_BAG, CUR_BAG);
			if(m_spBag == null) CUR_BAG = 0;
			else addChildToZ(m_spBag, ZORDER.BAG.ordinal());
			break;
			
		case A_ACCESSORY:
			if(m_spAccessory != null) m_spAccessory.removeSelf();
			CUR_ACCESSORY++;
			m_spAccessory = spriteFromType(BASENAME_ACCESSORY, CUR_ACCESSORY);
			if(m_spAccessory == null) 
			{
				CUR_ACCESSORY = 1;
				m_spAccessory = spriteFromType(BASENAME_ACCESSORY, CUR_ACCESSORY);
				addChildToZ(m_spAccessory, ZORDER.ACCESSORY.ordinal());
			}
			else addChildToZ(m_spAccessory, ZORDER.ACCESSORY.ordinal());
			break;
		case A_FACE:
			if(m_spFace != null) m_spFace.removeSelf();
			CUR_FACE++;
			m_spFace = spriteFromType(BASENAME_FACE, CUR_FACE);
			if(m_spFace == null) 
			{
				CUR_FACE = 1;
				m_spFace = spriteFromType(BASENAME_FACE, CUR_FACE);
				addChildToZ(m_spFace, ZORDER.FACE.ordinal());
			}
			else addChildToZ(m_spFace, ZORDER.FACE.ordinal());
			break;
		case A_BG:
			if(m_spBG != null) m_spBG.removeSelf();
			CUR_BG++;
			m_spBG = spriteFromType(BASENAME_BG, CUR_BG);
			if(m_spBG == null) 
			{
				CUR_BG = 1;
				m_spBG = spriteFromType(BASENAME_BG, CUR_BG);
				addChildToZ(m_spBG, ZORDER.BG.ordinal());
			}
			else addChildToZ(m_spBG, ZORDER.BG.ordinal());
			break;
		default:
			break;
		}
	}
	
	/**
	 * Returns true for every key-up, so all keys are consumed here; only Back has an effect, which
	 * is leaving the screen.
	 */
	public boolean ccKeyUp(int keyCode, KeyEvent event) 
	{
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			this.onBtnHome(null);
		}
		return true;
	}
}
