/*
 * An Android activity built on the AndEngine game engine that draws one portrait temple scene and
 * animates an aarti in it: a thali and an animated diya circle a spline path while a bell swings,
 * flowers fly from a basket, incense smokes and music plays. onCreateEngineOptions precomputes the
 * circular path, onCreateResources reads the default shared preferences and loads every texture,
 * music and sound, and onCreateScene builds the scene with buildGodScene. The isPlaying flag is
 * the shared state: addThaliAnimation flips it on or off, and returnToRest puts the sprites back
 * at their resting positions. A preference change reloads the diya pack and god image and rebuilds
 * the scene from scratch.
 */
package com.ralnoren.shivji.aarti.hd.temple;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.opengl.GLES20;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.CardinalSplineMoveModifier;
import org.andengine.entity.modifier.CardinalSplineMoveModifier.CardinalSplineMoveModifierConfig;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationAtModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.particle.modifier.RotationParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseLinear;

/**
 * Implements OnSharedPreferenceChangeListener so that writes to the default preferences, such as
 * those made from the Settings screen, rebuild the scene. It registers in onCreateResources and
 * unregisters in onDestroy.
 */
public class ShriGaneshaAartiApp extends SimpleBaseGameActivity implements
		OnSharedPreferenceChangeListener {

	/**
	 * Every position in this class is computed in this fixed 480 x 800 camera space.
	 * RatioResolutionPolicy then scales that space to the display and keeps its aspect ratio.
	 */
	private static int mCAMERA_WIDTH = 480;
	private static int mCAMERA_HEIGHT = 800;
	/**
	 * RADIUS is the radius, in camera units, of the circle that the thali and diya paths pass
	 * through. DURATION is the number of seconds one loop of that path takes.
	 */
	private float RADIUS = 100;
	private float DURATION = 3;
	
	/**
	 * This is the asset name of the texture pack for the diya animation. createDiyaResource and
	 * onSharedPreferenceChanged overwrite it from the "DiyaType" preference.
	 */
	private String selectedDiya = "diya.xml";
	
	/**
	 * These flags mirror preference keys. Each read passes the field's current value as the
	 * default, so the initial values here apply only while a key has never been written.
	 */
	private boolean isPlayWithAarti = true;
	/**
	 * True while the aarti runs. addThaliAnimation sets it and returnToRest clears it, and the two
	 * make... methods read it to choose between the looping path and the glide back to rest.
	 */
	private boolean isPlaying = false;
	private boolean isIncenseShowing = true;
	private boolean isIncensEnable = true;
	
	private boolean isPlayShankhWithAarti = true;
	private boolean isFlowerEnableWithAarti = true;
	private boolean isKalashShowing = true;
	private boolean isShowAddFirst = false;
	/**
	 * Stops the shankh from restarting while it already plays. The music's completion listener
	 * clears it, not the end of the scale animation.
	 */
	private boolean isShankhPlaying = false;

	private Scene mScene;

	private Camera mCamera;
	/**
	 * These arrays are filled once in createRotationPoints and always have the same length. Both
	 * spline builders read them.
	 */
	private float[] CONTROLPOINT_XS;
	private float[] CONTROLPOINT_YS;
	/**
	 * Each of the two make... methods draws a new random value in -0.5..0.5 into this field but
	 * builds its spline from the pTension it was given. Callers pass this field in, so each spline
	 * uses the value drawn by the call before it, and the first spline uses 0.
	 */
	private float tension;

	private Sound mBell;

	private BitmapTextureAtlas mShortkutBgBitmapTextureAtlas;
	private ITextureRegion mShortkutBg_TextureRegion;

	private BitmapTextureAtlas mKalashBitmapTextureAtlas;

	private BitmapTextureAtlas mPardaBitmapTextureAtlas;

	private BitmapTextureAtlas mAartiThaliBitmap;

	private TexturePackLoader texturePackLoader;

	private BitmapTextureAtlas mTempleBackgroundBitmap;

	private BitmapTextureAtlas mSettingsShortkutBitmapTextureAtlas;
	private ITextureRegion mSettingsShortkut_TextureRegion;

	private BitmapTextureAtlas mFlowerBucket_BitmapTextureAtlas;
	private ITextureRegion mFlowerBucket_TextureRegion;

	private BitmapTextureAtlas mAartiShortkutBitmapTextureAtlas;

	private BitmapTextureAtlas mShankhShortkutBitmapTextureAtlas;

	private BitmapTextureAtlas mFlowerShortkutBitmapTextureAtlas;

	private BitmapTextureAtlas mBellShortKutBitmapTextureAtlas;

	private ITextureRegion mAartiShortkut_TextureRegion;

	private ITextureRegion mBellShortkut_TextureRegion;

	private Music mAarti;

	private Music mShankh;

	private ITextureRegion mFlowerShortkut_TextureRegion;

	private BitmapTextureAtlas mShankhBitmapTextureAtlas;

	private ITextureRegion mShankh_TextureRegion;

	private ITextureRegion mkalash_TextureRegion;

	/**
	 * The diya's animation frames, rebuilt by attachDiya from the current texture pack each time
	 * the scene is built.
	 */
	private TiledTextureRegion DiyaTexture;

	private BitmapTextureAtlas mBellHolder_BitmapTextureAtlas;
	private ITextureRegion mBellHolder_TextureRegion;

	private BitmapTextureAtlas mBellImageBitmap;

	private BitmapTextureAtlas mGodImageBitmap;

	private ITextureRegion mTempleBackgroundRegion;
	private ITextureRegion mAartiThaliRegion;
	private ITextureRegion mGodImageRegion;

	private Sprite mBellSprite;

	private Sprite mShankhSprite;

	private BitmapTextureAtlas mFlower_a_BitmapTextureAtlas;

	private ITextureRegion mFlower_a_TextureRegion;

	private BitmapTextureAtlas mFlower_b_BitmapTextureAtlas;

	private ITextureRegion mFlower_b_TextureRegion;

	private BitmapTextureAtlas mFlower_c_BitmapTextureAtlas;

	private ITextureRegion mFlower_c_TextureRegion;

	private ITextureRegion mParda_TextureRegion;

	private ITextureRegion mBellImageRegion;

	private AnimatedSprite mAnimSpriteDiya;

	private Sprite mThali_Sprite;

	private Sprite mFlower_aSprite;

	private Sprite mFlower_bSprite;

	private Sprite mFlower_cSprite;

	private Sprite mFlowerBucket_Sprite;

	private BitmapTextureAtlas mAgarbatti_BitmapTextureAtlas;
	/**
	 * Both of these are replaced on every createDiyaResource call, so a rebuild after a "DiyaType"
	 * change picks up the new pack.
	 */
	private TexturePackTextureRegionLibrary DiyaTexturePackTextureRegionLibrary;
	private ITextureRegion mAgarbatti_TextureRegion;
	private TexturePack DiyaTexturePack;

	private BitmapTextureAtlas mAgarbattiParticle_BitmapTextureAtlas;
	private ITextureRegion mAgarbattiParticle_TextureRegion;

	private SharedPreferences mSharedPreferences;

	private Sprite mAgarbattiSprite; // agarbatti's sprite

	/**
	 * An empty string means the bundled "0.png" is shown. Any other value is treated as a file
	 * path, read by getRegionFromSdCard.
	 */
	private String image_path = "";
	private ITextureRegion mShankhShortkut_TextureRegion;
	/**
	 * Plays playlist songs when songIndex is not 0. It is created in onCreateEngineOptions and
	 * released in onDestroy.
	 */
	private MediaPlayer mp;
	private List<PlayListAndUrl> songsList = new ArrayList<PlayListAndUrl>();
	/**
	 * A value of 0 selects the bundled mAarti music. Any other value indexes the list that
	 * playSong fetches.
	 */
	private int songIndex = 0;
	private boolean mySongStarted = false;
	private SongsManager songManager ;
	
    
	@SuppressWarnings("deprecation")
	@Override
	public EngineOptions onCreateEngineOptions() {
		// createRotationPoints needs only the static camera size and RADIUS, so it can run before
		// the camera exists.
		createRotationPoints();
		// The display's pixel size is used only as an aspect ratio. A 1080 x 1920 display has a
		// ratio of 0.5625 against the camera's 0.6, so the 480 x 800 view is scaled to fit with
		// bars at the edges.
		final Display display = getWindowManager().getDefaultDisplay();
		@SuppressWarnings("deprecation")
		final float ratioX = display.getWidth();
		@SuppressWarnings("deprecation")
		final float ratioY = display.getHeight();
		this.mCamera = new Camera(0, 0, mCAMERA_WIDTH, mCAMERA_HEIGHT);
		final EngineOptions engOpt = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						ratioX, ratioY), this.mCamera);
		// The music and sound managers that onCreateResources passes to MusicFactory and
		// SoundFactory are enabled only through these two options.
		engOpt.getAudioOptions().setNeedsMusic(true);
		engOpt.getAudioOptions().setNeedsSound(true);
		// The MediaPlayer and the song manager are created here so that they exist before any
		// touch can reach playSong.
		mp = new MediaPlayer();
		songManager = new SongsManager(this);
		return engOpt;

	}

	@Override
	public synchronized void onPauseGame() {

		super.onPauseGame();
		System.out.println("here in pause.......");
		this.getEngine().stop();
		if (mEngine != null) {
			mEngine.stop();

		}
		// Because isPlaying is still true here, addThaliAnimation takes its stop branch: it pauses
		// the music and calls returnToRest, so leaving the app ends a running aarti.
		if (isPlaying) {
			addThaliAnimation();

		}
	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();

		// Only the engine restarts on resume. An aarti stopped in onPauseGame stays stopped until
		// it is tapped again.
		if (mEngine != null) {
			mEngine.start();

		}
	}

	/**
	 * Each call makes a new atlas exactly img_width x img_height and places the asset at (0, 0),
	 * so the sizes passed in must be at least the image's size. The asset path is resolved against
	 * the base path "gfx/" that onCreateResources sets.
	 */
	public ITextureRegion resourceLoader(BitmapTextureAtlas bta, int img_width,
			int img_height, String img) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(this.getTextureManager(),
				img_width, img_height);
		final ITextureRegion itr = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(atlas, this, img, 0, 0);

		// Loading hands the atlas to the texture manager. Until that happens the returned region
		// has no texture to draw.
		atlas.load();
		return itr;
	}

	/**
	 * The scene is cleared and rebuilt. addThaliSprite must run before attachFlower, attachDiya and
	 * the agarbatti placement, because they read mThali_Sprite's y. Attach order is draw order, so
	 * the curtain and kalash, attached last, are drawn on top.
	 */
	public Scene buildGodScene(Scene mScene) {

		// Clearing children and touch areas first lets a rebuild from onSharedPreferenceChanged
		// reuse the same scene without stacking duplicate sprites or keeping touch areas for
		// sprites that are gone.
		mScene.detachChildren();
		mScene.clearTouchAreas();
		final Sprite mBgSprite = new Sprite(0, 0, mTempleBackgroundRegion,
				this.getVertexBufferObjectManager());
		final Sprite mBellHolderSprite = new Sprite(mCAMERA_WIDTH / 2
				- mBellHolder_TextureRegion.getWidth() / 2,  mCAMERA_HEIGHT  / 4 
				, mBellHolder_TextureRegion,
				this.getVertexBufferObjectManager());
		// A SpriteBackground is drawn behind every attached child, whatever order the children are
		// attached in.
		mScene.setBackground(new SpriteBackground(mBgSprite));
		mScene.attachChild(addGodSprite());
		mScene.attachChild(mBellHolderSprite);		
		addShortkutMenu();
		addThaliSprite();
		attachFlower();
		addShankh();
		// ******************Diya Attach*****************//
		attachDiya();
		// With the 203 x 122 thali resting at y 481.33, the agarbatti lands at (240 + 101.5 - 15,
		// 481.33 - 61) = (326.5, 420.33). The sprite is created even when hidden because
		// attachIncenseSmoke reads its position.
		final float agar_Sprt_x = mCAMERA_WIDTH / 2+ mThali_Sprite.getWidth() / 2 - 15;
		final float agar_Sprt_y = mThali_Sprite.getY() - mAartiThaliRegion.getHeight() / 2;
		mAgarbattiSprite = new Sprite(agar_Sprt_x, agar_Sprt_y,
				mAgarbatti_TextureRegion,
				this.getVertexBufferObjectManager());

		// The bell and the agarbatti both depend on isIncenseShowing, and the smoke additionally
		// needs isIncensEnable.
		// The bell hangs centred under the 45 x 41 holder and overlaps it by 5 px. With the
		// holder at (217.5, 200), the bell lands at (217.5, 236).
		final float bellX = mBellHolderSprite.getX()
				+ mBellHolder_TextureRegion.getWidth() / 2
				- mBellImageRegion.getWidth() / 2;
		final float bellY = mBellHolderSprite.getY()
				+ mBellHolder_TextureRegion.getHeight() - 5;
		attachBell(bellX,  bellY );
		// attachIncenseSmoke places its emitters relative to mAgarbattiSprite, so the sprite must
		// be built before the smoke is attached.
		if (isIncenseShowing) {
			mScene.attachChild(mAgarbattiSprite);
			if (isIncensEnable)
				attachIncenseSmoke();
		}
		
		// The parda's animation ends by sounding the shankh, so each rebuild replays that reveal
		// and the shankh.
		addParda();
		addkalash();
		return mScene;
	}

	/**
	 * Each control point is shifted by half the thali region, 101.5 and 61, so that the sprite's
	 * centre rather than its top-left corner travels the circle around (240, 400).
	 */
	private void makeRotationModifierToThali(Scene pScene, final float pTension,
			float pDelay) {
		tension = MathUtils.random(-0.5f, 0.5f);

		final CardinalSplineMoveModifierConfig cardinalSplineMoveModifierConfig = new CardinalSplineMoveModifierConfig(
				CONTROLPOINT_XS.length, pTension);

		for (int i = 0; i < CONTROLPOINT_XS.length; i++) {
			cardinalSplineMoveModifierConfig.setControlPoint(i,
					CONTROLPOINT_XS[i] - mAartiThaliRegion.getWidth() / 2,
					CONTROLPOINT_YS[i] - mAartiThaliRegion.getHeight() / 2);
		}

		IEntityModifierListener listener = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(
					final IModifier<IEntity> pModifier,
					final IEntity pItem) {

			}

			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier,
					final IEntity pItem) {

			}
		};
		// When playing, the spline loops every DURATION (3) seconds. When stopped, the modifiers
		// are cleared and the thali glides back over 2 s to the same rest position and 0.7 scale
		// that addThaliSprite sets.
		if (isPlaying) {
			mThali_Sprite.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(
							listener,

							new CardinalSplineMoveModifier(DURATION
									, cardinalSplineMoveModifierConfig,
									EaseLinear.getInstance()))));
			// The thali is drawn full size while moving and at 0.7 at rest.
			mThali_Sprite.setScale(1f);

		} else if (!isPlaying) {
			Log.e("stop1", "camera width/=" + (mCAMERA_WIDTH / 2));
			// The looping spline must be removed before the move back is registered. Otherwise
			// both modifiers would set the position on every frame.
			mThali_Sprite.clearEntityModifiers();
			mThali_Sprite.registerEntityModifier(new MoveModifier(2,
					mThali_Sprite.getX(), (mCAMERA_WIDTH / 2) + 10
							- mAartiThaliRegion.getWidth() / 2,
					mThali_Sprite.getY(), mCAMERA_HEIGHT / 2 + 2
							* mAartiThaliRegion.getHeight() / 3));
			mThali_Sprite.setScale(0.7f);

		}

	}

	/**
	 * The point count comes from CustomCircle.getPoints for the centre (240, 400) and radius 100.
	 * The integer halves of the camera size are exact here, because 480 and 800 are even.
	 */
	private void createRotationPoints() {
		final float CENTER_X = mCAMERA_WIDTH / 2;
		final float CENTER_Y = mCAMERA_HEIGHT / 2;

		// X and Y are split into two arrays because both spline configs take their control points
		// one coordinate pair at a time by index.
		List<Point> plist = CustomCircle.getPoints(CENTER_X, CENTER_Y, RADIUS);

		CONTROLPOINT_YS = new float[plist.size()];
		CONTROLPOINT_XS = new float[plist.size()];
		for (int i = 0; i < plist.size(); i++) {
			Point p = plist.get(i);

			CONTROLPOINT_XS[i] = p.getX();
			CONTROLPOINT_YS[i] = p.getY();
		}

	}

	/**
	 * The resting position is (240 + 10 - 101.5, 400 + 81.33) = (148.5, 481.33).
	 * makeRotationModifierToThali glides back to these same coordinates.
	 */
	private void addThaliSprite() {
		float aartiX = (mCAMERA_WIDTH / 2) + 10 - mAartiThaliRegion.getWidth()
				/ 2;
		float aartiY = mCAMERA_HEIGHT / 2 + 2 * mAartiThaliRegion.getHeight()
				/ 3;
		mThali_Sprite = new Sprite(aartiX, aartiY, mAartiThaliRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// The sprite reacts only to ACTION_DOWN, so one tap gives one toggle. Returning
				// true consumes the event.
				if (pSceneTouchEvent.isActionDown()) {
					addThaliAnimation();
				}
				return true;
			}

		};
		mThali_Sprite.setScale(0.7f);
		mScene.attachChild(mThali_Sprite);
		mScene.registerTouchArea(mThali_Sprite);

	}

	/**
	 * The two arguments are the bell's top-left position. Like the kalash, the sprite is made even
	 * when isIncenseShowing hides it, because the aarti and the bell icon still swing it.
	 */
	private Sprite attachBell(float bellX, float bellY) {
		// This replaces the field on every scene build. addBellAnimation and returnToRest always
		// act on the latest bell.
		mBellSprite = new Sprite(bellX, bellY, mBellImageRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					addBellAnimation();
				}
				return true;
			}

		};
		if (isIncenseShowing) {
			mScene.attachChild(mBellSprite);
			mScene.registerTouchArea(mBellSprite);
		}

		return mBellSprite;
	}

	/**
	 * A manual ring happens only while the aarti is stopped, because during the aarti the bell
	 * already loops.
	 */
	private void addBellAnimation() {

		if (!isPlaying) {
			// Looping is turned off so that a tap rings once, even though addThaliAnimation may
			// have turned it on earlier.
			mBell.setLooping(false);
			mBellSprite
					.registerEntityModifier(new SequenceEntityModifier(
							new RotationModifier(0, 0, 15), new RotationModifier(
									1, 15, -15), new RotationModifier(2, -15, 0)));

			// This second sequence is registered right after the first, so both run together on
			// the same sprite.
			mBellSprite.registerEntityModifier(new SequenceEntityModifier(
					new RotationModifier(0, 0, -15), new RotationModifier(1,
							-15, 15), new RotationModifier(1, 15, 0)));

			mBell.play();
		}

	}

	/**
	 * Finishing the activity directly leads on to onDestroy, which releases the MediaPlayer.
	 */
	@Override
	public void onBackPressed() {

		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The MediaPlayer cannot be used after release. Unregistering stops preference changes
		// from reaching this destroyed activity.
		mp.release();
		mSharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
	}

	/**
	 * The god image is centred on the camera. The default 300 x 300 image sits at (90, 250).
	 */
	private Sprite addGodSprite() {
		return new Sprite((mCAMERA_WIDTH / 2)
				- mGodImageRegion.getWidth() / 2, (mCAMERA_HEIGHT / 2)
				- mGodImageRegion.getHeight() / 2, mGodImageRegion,
				this.getVertexBufferObjectManager());
	}

	/**
	 * The atlas is fixed at 300 x 300, the same size as the default "0.png", so the file's image
	 * must fit within it. An image that is larger or cannot be read gives null, and the caller
	 * falls back to "0.png".
	 */
	private ITextureRegion getRegionFromSdCard(String path) {
		File f = new File(path);

		final BitmapTextureAtlas mBitmap = new BitmapTextureAtlas(
				getTextureManager(), 300, 300);
		final FileBitmapTextureAtlasSource mFile = FileBitmapTextureAtlasSource
				.create(f);
		// A width of zero or less is the case where the file gave no decodable image.
		if (mFile.getTextureWidth() <= 0 || mFile.getTextureWidth() > 300
				|| mFile.getTextureHeight() > 300) {
			return null;
		}
		final ITextureRegion mTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromSource(mBitmap, mFile, 0, 0);

		mBitmap.load();
		return mTextureRegion;
	}

	private void addGodResource() {
		// The stored path is read on each call, so a newly chosen image takes effect on the
		// rebuild that onSharedPreferenceChanged triggers.
		image_path = mSharedPreferences.getString("image_path", image_path);
		if (image_path.equalsIgnoreCase("")) {
			mGodImageRegion = resourceLoader(mGodImageBitmap, 300, 300,
					"0.png");

		} else {
			mGodImageRegion = getRegionFromSdCard(image_path);
		}
		// This catches both a path that failed the size check and a file that could not be read,
		// and it falls back to the bundled image.
		if (mGodImageRegion == null) {
			mGodImageRegion = resourceLoader(mGodImageBitmap, 300, 300,
					"0.png");
		}

	}
	/**
	 * The paused position is lost on the next playSong call, because that call resets the player.
	 */
	private void pauseSong(){
		mp.pause();
	}
/**
 * The parameter shadows the field. The playlist is re-fetched on every call, so songIndex can
 * point past it once songs leave the music folder. When the track completes, or is gone or cannot
 * be opened, the scene returns to idle.
 */
private void playSong(int songIndex){
	try {
		songsList = songManager.getPlayList1("music");
		// reset returns the player to its idle state. setDataSource can only be called from that
		// state, so a second song would otherwise throw IllegalStateException.
		mp.reset();
       mp.setDataSource(songsList.get(songIndex).path);
       // prepare is synchronous, so reading or buffering the file blocks the calling thread until
       // the song is ready or an IOException is thrown.
       mp.prepare();
       if(mp != null){
    	   mp.start();
    	   // The listener is set on each call, and so it is in place before the current track can
    	   // finish.
    	   mp.setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				returnToRest();
				
			}
		});
       }
       else{
    	   mAarti.play();
    }
}
	catch (IllegalArgumentException e) {
        e.printStackTrace();
        returnToRest();
} catch (IllegalStateException e) {
        e.printStackTrace();
        returnToRest();
} catch (IOException e) {
        e.printStackTrace();
        returnToRest();
} catch (IndexOutOfBoundsException e) {
        e.printStackTrace();
        returnToRest();
}
}
	/**
	 * Every key is re-read whatever key changed, then the diya pack and god image are reloaded and
	 * the whole scene is rebuilt on the engine's update thread, so no frame updates it meanwhile.
	 * The engine is started first so the rebuild runs and the rebuilt scene updates even if
	 * onPauseGame had stopped it.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences,
			String key) {
		// Unlike the flags below, songIndex defaults to 0 rather than to its current value, so
		// removing the key brings back the bundled music.
		songIndex = preferences
				.getInt("songIndex", 0);
		selectedDiya = preferences.getString("DiyaType",
				selectedDiya);
		isPlayWithAarti = preferences.getBoolean("isPlayWithAarti",
				 isPlayWithAarti);
		isIncensEnable = preferences.getBoolean(
				"isIncensEnable", isIncensEnable);
		isFlowerEnableWithAarti = preferences.getBoolean(
				"isFlowerEnableWithAarti", isFlowerEnableWithAarti);
		isShowAddFirst = preferences.getBoolean("isShowAddFirst",
				isShowAddFirst);
		isIncenseShowing = preferences.getBoolean(
				"isIncenseShowing", isIncenseShowing);
		isPlayShankhWithAarti = preferences.getBoolean(
				"isPlayShankhWithAarti", isPlayShankhWithAarti);
		isKalashShowing = preferences.getBoolean(
				"isKalashShowing", isKalashShowing);
		
		 if (mEngine != null) {
			mEngine.start();

		}
		
		this.getEngine().runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
			createDiyaResource();
		addGodResource();
		buildGodScene(getEngine().getScene());
			}
		});
	}

	/**
	 * This is a one-shot wobble: an instant tilt to 15 degrees, a swing to -10 over 1 s, then a
	 * return to 0 over 2 s, 3 s in all.
	 */
	private void mBasketAnimation(Sprite sprt) {
		sprt.registerEntityModifier(new SequenceEntityModifier(
				new RotationModifier(0, 0, 15), new RotationModifier(1, 15,
						-10), new RotationModifier(2, -10, 0)));

	}

	/**
	 * The basket's left edge is 240 - 3 * 95 / 2 = 97.5, and its top is the thali's y plus the
	 * basket height, 481.33 + 46 = 527.33. It therefore sits just below the thali.
	 */
	private void attachFlower() {

		final float initialX = (mCAMERA_WIDTH / 2)
				- (3 * mFlowerBucket_TextureRegion.getWidth() / 2);

		final float initialY = mThali_Sprite.getY()
				+ mFlowerBucket_TextureRegion.getHeight();
		// These three flowers are the ones that fly out. The copies below stay in the basket and
		// only wobble along with it.
		mFlower_aSprite = addSprite(mFlower_aSprite, initialX, initialY,
				mFlower_a_TextureRegion, 0.8f);
		mFlower_bSprite = addSprite(mFlower_bSprite, initialX + 20, initialY
				- 20, mFlower_b_TextureRegion, 0.60f);
		mFlower_cSprite = addSprite(mFlower_cSprite, initialX + 40, initialY,
				mFlower_c_TextureRegion, 0.9f);
		Sprite permanentFlowerA = addSprite(mFlower_aSprite, initialX,
				initialY, mFlower_a_TextureRegion, 0.8f);
		Sprite permanentFlowerB = addSprite(mFlower_bSprite, initialX + 20,
				initialY - 20, mFlower_b_TextureRegion, 0.60f);
		Sprite permanentFlowerC = addSprite(mFlower_cSprite, initialX + 40,
				initialY, mFlower_c_TextureRegion, 0.9f);

		mFlowerBucket_Sprite = new Sprite(initialX, initialY,
				mFlowerBucket_TextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					mAddFlowerAnimation();
				}
				return true;
			}

		};
		// mAddFlowerAnimation finds the copies by these tags. getChildByTag returns the first
		// match, so no other child of the scene may use 11, 21 or 31.
		mScene.attachChild(permanentFlowerA);
		permanentFlowerA.setTag(11);
		mScene.attachChild(permanentFlowerB);
		permanentFlowerB.setTag(21);
		mScene.attachChild(permanentFlowerC);
		permanentFlowerC.setTag(31);
		mScene.attachChild(mFlower_aSprite);
		mScene.attachChild(mFlower_bSprite);
		mScene.attachChild(mFlower_cSprite);
		// The basket is attached after all six flowers, so it is drawn over their lower halves.
		mScene.attachChild(mFlowerBucket_Sprite);
		mScene.registerTouchArea(mFlowerBucket_Sprite);

	}

	/**
	 * Used by both the basket and the flower shortcut. The wobble and the flight are one-shot,
	 * unlike the looping flight during the aarti.
	 */
	private void mAddFlowerAnimation() {
		mBasketAnimation(mFlowerBucket_Sprite);
		Sprite permanentFlowerA = (Sprite) mScene.getChildByTag(11);
		mBasketAnimation(permanentFlowerA);
		Sprite permanentFlowerB = (Sprite) mScene.getChildByTag(21);
		mBasketAnimation(permanentFlowerB);
		Sprite permanentFlowerC = (Sprite) mScene.getChildByTag(31);
		mBasketAnimation(permanentFlowerC);

		// The arguments are duration in seconds, end angle in degrees, pivot x, start scale and
		// end scale. The slightly different values keep the three flowers out of step.
		mFlowerAnimation(mFlower_aSprite, 3.1f, 230, 90, 0.8f, 0.4f);
		mFlowerAnimation(mFlower_bSprite, 3.4f, 232, 86, 0.7f, 0.38f);
		mFlowerAnimation(mFlower_cSprite, 3.08f, 228, 85, 0.6f, 0.37f);

	}

	/**
	 * The flower is lifted by half its height. A 64 px flower at initialY 527.33 starts at y
	 * 495.33, half inside the basket. The sprt argument is not read.
	 */
	private Sprite addSprite(Sprite sprt, float initialX, float initialY,
			ITextureRegion itr, float scale) {
		Sprite sprite = new Sprite(initialX, initialY - itr.getHeight() / 2,
				itr, this.getVertexBufferObjectManager());
		sprite.setScale(scale);
		return sprite;
	}

	/**
	 * Five particle systems share one texture and settings. Each emits 10 to 12 particles a second
	 * up to 80, uses additive blending so overlapping smoke brightens, and gives each particle a
	 * 6.5 s life in which it shrinks, fades from 1 to 0 and turns from 360 to 0 degrees.
	 */
	private void attachIncenseSmoke() {
		// With the agarbatti at (326.5, 420.33), this emitter sits at (316.5, 440.33). Its x
		// velocity of -10 to -1 drifts the smoke left.
		PointParticleEmitter point = new PointParticleEmitter(
				mAgarbattiSprite.getX() - 10, mAgarbattiSprite.getY() + 20);
		SpriteParticleSystem particleSystem = new SpriteParticleSystem(point,
				10f, 12f, 80, mAgarbattiParticle_TextureRegion,
				this.getVertexBufferObjectManager());
		particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(

		GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		// The y range of -15 to -40 is negative, so the smoke rises in the engine's y-down space.
		// The acceleration of -10 to -15 makes it rise faster over time.
		particleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
				-10, -1, -15, -40));
		particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
				-2, 0, -10, -15));
		// At about 11 particles a second and 6.5 s each, roughly 72 are alive at once, under the
		// cap of 80, so the cap does not throttle the emission.
		particleSystem
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						6.5f));
		particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(
				0, 6.5f, 0.2f, 0.1f));
		particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(
				0, 6.5f, 1, 0));
		particleSystem.addParticleModifier(new RotationParticleModifier<Sprite>(
				0, 6.5f, 360, 0));
		mScene.attachChild(particleSystem);
		/* mid smoke */
		final PointParticleEmitter midpoint = new PointParticleEmitter(
				mAgarbattiSprite.getX() + (mAgarbattiSprite.getWidth() / 2)
						- 30, mAgarbattiSprite.getY());
		SpriteParticleSystem midparticleSystem = new SpriteParticleSystem(
				midpoint, 10f, 12f, 80, mAgarbattiParticle_TextureRegion,
				this.getVertexBufferObjectManager());
		midparticleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(

		GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		midparticleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						10, -10, -15, -40));
		midparticleSystem
				.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
						2, -2, -10, -15));
		midparticleSystem
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						6.5f));
		midparticleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(
						0, 6.5f, 0.3f, 0.1f));
		midparticleSystem
				.addParticleModifier(new AlphaParticleModifier<Sprite>(
						0, 6.5f, 1, 0));
		midparticleSystem
				.addParticleModifier(new RotationParticleModifier<Sprite>(
						0, 6.5f, 360, 0));
		mScene.attachChild(midparticleSystem);

		// This point is (326.5 + 57 - 40, 420.33 + 15) = (343.5, 435.33).
		final PointParticleEmitter lastpoint = new PointParticleEmitter(
				mAgarbattiSprite.getX() + (mAgarbattiSprite.getWidth()) - 40,
				mAgarbattiSprite.getY() + 15);
		SpriteParticleSystem lastparticleSystem = new SpriteParticleSystem(
				lastpoint, 10f, 12f, 80, mAgarbattiParticle_TextureRegion,
				this.getVertexBufferObjectManager());
		lastparticleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(

		GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		lastparticleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						10, -10, -15, -40));
		lastparticleSystem
				.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
						2, -2, -10, -15));

		lastparticleSystem
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						6.5f));
		lastparticleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(
						0, 6.5f, 0.3f, 0.1f));

		lastparticleSystem
				.addParticleModifier(new AlphaParticleModifier<Sprite>(
						0, 6.5f, 1, 0));

		lastparticleSystem
				.addParticleModifier(new RotationParticleModifier<Sprite>(
						0, 6.5f, 360, 0));
		mScene.attachChild(lastparticleSystem);
		// This point is (353.5, 445.33). It is one of a row of emitters that step 10 px right and
		// 10 px down along the agarbatti.
		final PointParticleEmitter thirdpoint = new PointParticleEmitter(
				mAgarbattiSprite.getX() + (mAgarbattiSprite.getWidth()) - 30,
				mAgarbattiSprite.getY() + 25);
		SpriteParticleSystem thirdparticleSystem = new SpriteParticleSystem(
				thirdpoint, 10f, 12f, 80, mAgarbattiParticle_TextureRegion,
				this.getVertexBufferObjectManager());
		thirdparticleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(

		GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		thirdparticleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						10, -10, -15, -40));
		thirdparticleSystem
				.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
						2, -2, -10, -15));

		thirdparticleSystem
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						6.5f));
		thirdparticleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(
						0, 6.5f, 0.2f, 0.1f));

		thirdparticleSystem
				.addParticleModifier(new AlphaParticleModifier<Sprite>(
						0, 6.5f, 1, 0));

		thirdparticleSystem
				.addParticleModifier(new RotationParticleModifier<Sprite>(
						0, 6.5f, 360, 0));
		mScene.attachChild(thirdparticleSystem);
		
		// This point is (363.5, 455.33). Its x velocity of 1 to 10 and acceleration of 0 to 2 bend
		// the smoke to the right.
		final PointParticleEmitter fifthpoint = new PointParticleEmitter(
				mAgarbattiSprite.getX() + (mAgarbattiSprite.getWidth()) - 20,
				mAgarbattiSprite.getY() + 35);
		SpriteParticleSystem fifthparticleSystem = new SpriteParticleSystem(
				fifthpoint, 10f, 12f, 80, mAgarbattiParticle_TextureRegion,
				this.getVertexBufferObjectManager());
		fifthparticleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(

		GLES20.GL_SRC_ALPHA, GLES20.GL_ONE));
		fifthparticleSystem
				.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
						1, 10, -15, -40));
		fifthparticleSystem
				.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
						0, 2, -10, -15));

		fifthparticleSystem
				.addParticleInitializer(new ExpireParticleInitializer<Sprite>(
						6.5f));
		fifthparticleSystem
				.addParticleModifier(new ScaleParticleModifier<Sprite>(
						0, 6.5f, 0.1f, 0.1f));

		fifthparticleSystem
				.addParticleModifier(new AlphaParticleModifier<Sprite>(
						0, 6.5f, 1, 0));

		fifthparticleSystem
				.addParticleModifier(new RotationParticleModifier<Sprite>(
						0, 6.5f, 360, 0));
		mScene.attachChild(fifthparticleSystem);
	}

	/**
	 * This runs on first load and on every preference change. On a parse error the trace is
	 * printed and the pack fields keep what they held before.
	 */
	private void createDiyaResource() {
		selectedDiya = mSharedPreferences.getString("DiyaType", selectedDiya);
		try {
			DiyaTexturePack = texturePackLoader.loadFromAsset(
					this.getAssets(), selectedDiya);
			DiyaTexturePackTextureRegionLibrary = DiyaTexturePack.getTexturePackTextureRegionLibrary();
			// The pack's texture has to be loaded before attachDiya builds a TiledTextureRegion on
			// it.
			DiyaTexturePack.loadTexture();
		} catch (final TexturePackParseException e) {
			e.printStackTrace();
		}
	}
	private void attachDiya(){
		// The regions are copied by ID from 0 to size - 1, so the frames play in ID order. This
		// assumes the pack's IDs run contiguously from 0.
		final TexturePackerTextureRegion[] tiles = new TexturePackerTextureRegion[DiyaTexturePackTextureRegionLibrary
		                                         					.getIDMapping().size()];
		                                         			for (int j = 0; j < DiyaTexturePackTextureRegionLibrary
		                                         					.getIDMapping().size(); j++) {
		                                         				tiles[j] = DiyaTexturePackTextureRegionLibrary.get(j);
		                                         			}
		                                         			DiyaTexture = new TiledTextureRegion(
		                                         					DiyaTexturePack.getTexture(), tiles);
		                                         			DiyaTexture.setCurrentTileIndex(0);
		                                         			// The width is that of the current tile, tile 0. The
		                                         			// y is the thali's y + 10 - 122 / 4, so at rest the
		                                         			// diya sits at 460.83, over the thali.
		                                         			mAnimSpriteDiya = new AnimatedSprite(mCAMERA_WIDTH
		                                         					/ 2 +5- DiyaTexture.getWidth() / 2,mThali_Sprite.getY()+10-mAartiThaliRegion.getHeight()/4,

		                                         					DiyaTexture,
		                                         					this.getVertexBufferObjectManager());
		                                         			// The animation advances one frame every 200 ms and
		                                         			// loops through every tile.
		                                         			mAnimSpriteDiya.animate(200);
		                                         			mAnimSpriteDiya.setScale(0.4f);
		                                         			// With culling on, the diya is skipped in drawing
		                                         			// whenever it is outside the camera.
		                                         			mAnimSpriteDiya.setCullingEnabled(true);

		                                         			mScene.attachChild(mAnimSpriteDiya);
	}

	/**
	 * The RotationAtModifier arguments are duration, from-rotation 0, to-rotation mAngle in
	 * degrees, and pivot (mPivotX, 2) in local coordinates. With flower a, that is 0 to 230
	 * degrees about (90, 2). The pivot lies outside the 64 px flower, so the flower swings out in
	 * an arc while it scales down and fades to 0.8 alpha.
	 */
	private void mFlowerAnimation(Sprite sprt, float mDuration, float mAngle,
			float mPivotX, float mInitialScale, float mFinalScale) {

		sprt.registerEntityModifier(new ParallelEntityModifier(
				new RotationAtModifier(mDuration, 0, mAngle, mPivotX, 2),
				new ScaleModifier(mDuration, mInitialScale, mFinalScale),
				new AlphaModifier(mDuration, 1, 0.8f)));
	}

	/**
	 * The looping form used during the aarti. returnToRest clears it when the flower option is
	 * on.
	 */
	private void mFlowerAnimationAarti(Sprite sprt, float mDuration,
			float mAngle, float mPivotX, float mInitialScale, float mFinalScale) {

		sprt.registerEntityModifier(new LoopEntityModifier(
				new ParallelEntityModifier(new RotationAtModifier(mDuration, 0,
						mAngle, mPivotX, 2), new ScaleModifier(mDuration,
						mInitialScale, mFinalScale), new AlphaModifier(
						mDuration, 1, 0.8f))));
	}

	/**
	 * isPlaying is cleared first so that the two make... calls below take their glide-to-rest
	 * branch instead of looping again.
	 */
	private void returnToRest() {
		isPlaying = false;
		// The flower and bell resets are guarded by the same flags that started them in
		// addThaliAnimation, so only effects that were running are undone.
		if (isFlowerEnableWithAarti) {
			mFlower_aSprite.clearEntityModifiers();
			mFlower_bSprite.clearEntityModifiers();
			mFlower_cSprite.clearEntityModifiers();

			// After the loops are cleared, each flower makes one last single flight.
			mFlowerAnimation(mFlower_aSprite, 3.1f, 230, 90, 0.8f, 0.4f);
			mFlowerAnimation(mFlower_bSprite, 3.4f, 232, 86, 0.7f, 0.38f);
			mFlowerAnimation(mFlower_cSprite, 3.08f, 228, 85, 0.6f, 0.37f);
		}
		makeRotationModifierToThali(mScene, tension,
				MathUtils.random(0.0f, DURATION * 2));

		makeRotationForDiya(mScene, tension,
				MathUtils.random(0.0f, DURATION * 2));

		if (isPlayWithAarti) {

			// The looped bell sound is stopped, and the looping bell swing is replaced by one 3 s
			// swing that ends upright at 0 degrees.
			mBell.stop();
			mBell.setLooping(false);

			mBellSprite.clearEntityModifiers();
			mBellSprite
					.registerEntityModifier(new SequenceEntityModifier(
							new RotationModifier(1, 0, 15), new RotationModifier(
									1, 15, -15), new RotationModifier(1, -15, 0)));
		}
	}

	/**
	 * Unlike the thali, the diya's path uses fixed offsets of -40 and -82. The target of the glide
	 * back is the resting position that attachDiya gives.
	 */
	private void makeRotationForDiya(Scene pScene, final float pTension,
			float pDelay) {
		// For the 122 px thali this is 400 + 81.33 = 481.33, the same as the thali's resting y.
		final float aartiY = mCAMERA_HEIGHT / 2 + 2
				* mAartiThaliRegion.getHeight() / 3;
		tension = MathUtils.random(-0.5f, 0.5f);

		final CardinalSplineMoveModifierConfig cardinalSplineMoveModifierConfig = new CardinalSplineMoveModifierConfig(
				CONTROLPOINT_XS.length, pTension);
		for (int i = 0; i < CONTROLPOINT_XS.length; i++) {
			cardinalSplineMoveModifierConfig.setControlPoint(i,
					(CONTROLPOINT_XS[i] - 40), (CONTROLPOINT_YS[i] - 82));

		}
		IEntityModifierListener listener = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(
					final IModifier<IEntity> pModifier,
					final IEntity pItem) {

			}

			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier,
					final IEntity pItem) {

			}
		};
		if (isPlaying) {

			mAnimSpriteDiya.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(
							listener,
							new CardinalSplineMoveModifier(DURATION
									,cardinalSplineMoveModifierConfig,
									EaseLinear.getInstance()))));
			// The diya is drawn at 0.5 while circling and 0.4 at rest.
			mAnimSpriteDiya.setScale(.5f);

		} else if (!isPlaying) {

			mAnimSpriteDiya.clearEntityModifiers();
			mAnimSpriteDiya.registerEntityModifier(new MoveModifier(2,
					mAnimSpriteDiya.getX(),((mCAMERA_WIDTH / 2) + 5)
							- DiyaTexture.getWidth() / 2,
					mAnimSpriteDiya.getY(),aartiY + 10
							- mAartiThaliRegion.getHeight() / 4));
			mAnimSpriteDiya.setScale(0.4f);

		}

	}

	/**
	 * Both kalash sprites are 20 px above the bottom edge, at (0, 622) and (355, 622) for the 125
	 * x 158 image. They are built even when hidden.
	 */
	private void addkalash() {
		Sprite kalash1 = new Sprite(0, mCAMERA_HEIGHT
				- mkalash_TextureRegion.getHeight() - 20, mkalash_TextureRegion,
				this.getVertexBufferObjectManager());
		Sprite kalash2 = new Sprite(mCAMERA_WIDTH
				- mkalash_TextureRegion.getWidth(), mCAMERA_HEIGHT
				- mkalash_TextureRegion.getHeight() - 20, mkalash_TextureRegion,
				this.getVertexBufferObjectManager());
		kalash1.setScale(.8f);
		kalash2.setScale(.8f);
		if (isKalashShowing) {
			mScene.attachChild(kalash1);
			mScene.attachChild(kalash2);

		}
	}

	/**
	 * The shankh is centred near the bottom, at (201, 733) for the 78 x 57 image.
	 */
	private void addShankh() {
		mShankhSprite = new Sprite((mCAMERA_WIDTH / 2)
				- mShankh_TextureRegion.getWidth() / 2, mCAMERA_HEIGHT
				- mShankh_TextureRegion.getHeight() - 10, mShankh_TextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					addShankhAnimation();
				}
				return true;
			}

		};
		mScene.registerTouchArea(mShankhSprite);
		mScene.attachChild(mShankhSprite);
	}

	/**
	 * The parda spans nearly the whole width, at (0.5, 200) for the 479 px image.
	 */
	private void addParda() {
		final Sprite pardaSprite = new Sprite((mCAMERA_WIDTH / 2)
				- mParda_TextureRegion.getWidth() / 2, mCAMERA_HEIGHT / 4,
				mParda_TextureRegion, this.getVertexBufferObjectManager());

		IEntityModifierListener listener = new IEntityModifierListener() {
			@Override
			public void onModifierStarted(
					final IModifier<IEntity> pModifier,
					final IEntity pItem) {

			}

			// The listener belongs to the whole sequence, so this fires when the 2 s delay and the
			// 6 s animation are over, 8 s after the build.
			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier,
					final IEntity pItem) {

				addShankhAnimation();

			}
		};

		// After 2 s, over 6 s, the y scale goes from 1 to 0 while the sprite moves from y 200 to
		// -50, which lifts it out of view. The x stays the same.
		pardaSprite.registerEntityModifier(new SequenceEntityModifier(listener,
				new DelayModifier(2),new ParallelEntityModifier(  new ScaleModifier(6, 1f, 1f, 1f, 0f),
				new MoveModifier(6, pardaSprite.getX(),pardaSprite.getX(), pardaSprite.getY() ,-50))));

		mScene.attachChild(pardaSprite);

	}

	private void addShankhAnimation() {
		// The flag stays set until the music completes, so taps during the 4.2 s scale pulse or
		// the rest of the sound are ignored.
		if (!isShankhPlaying) {
			isShankhPlaying = true;
			// The pulse grows from 1 to 1.5 over 1 s, holds for 1.2 s, then shrinks back over 2 s.
			mShankhSprite.registerEntityModifier(new ParallelEntityModifier(
					new SequenceEntityModifier(
							new ScaleModifier(1, 1f,1.5f ), new DelayModifier(1.2f),
							new ScaleModifier(2.0f,1.5f,1f) 
				
					)));	
			mShankh.play();
			 
				mShankh.setOnCompletionListener(new OnCompletionListener() {
					
					@Override
					public void onCompletion(MediaPlayer mp) {
						isShankhPlaying = false;
						
					}
				});
			 

		}
	}

	/**
	 * A toggle. When stopped it starts every enabled effect, and when playing it pauses the music
	 * and calls returnToRest.
	 */
	private void addThaliAnimation() {
		if (!isPlaying) {
			if (isPlayShankhWithAarti) {
				addShankhAnimation();

			}
			// isPlaying must be true before the two make... calls at the end, so that they
			// register looping paths.
			isPlaying = true;

			if (isPlayWithAarti) {

				mBell.setLooping(true);
				mBell.play();
				mBellSprite.registerEntityModifier(new LoopEntityModifier(
						new SequenceEntityModifier(
								new RotationModifier(1, 0, 15), new RotationModifier(
										1, 15, -15), new RotationModifier(1, -15,
										0))));

			}

			if (isFlowerEnableWithAarti) {

				mFlowerAnimationAarti(mFlower_aSprite, 3.1f, 230, 90, 0.8f,
						0.4f);
				mFlowerAnimationAarti(mFlower_bSprite, 3.4f, 232, 86, 0.7f,
						0.38f);
				mFlowerAnimationAarti(mFlower_cSprite, 3.08f, 228, 85, 0.6f,
						0.37f);

			}
			// Only the bundled music's completion returns the scene to rest here. For playlist
			// songs, playSong sets its own completion listener.
			if (songIndex == 0) {
				mAarti.play();

				mAarti.setOnCompletionListener(new OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {

						returnToRest();
					}
				});
			}
			else{
				
				
				playSong(songIndex);				

				
				//play other song
			}

			// Both paths take the same DURATION, so the thali and diya circle in step.
			makeRotationModifierToThali(mScene, tension,
					MathUtils.random(0.0f, DURATION * 2));

			makeRotationForDiya(mScene, tension,
					MathUtils.random(0.0f, DURATION * 2));
		} else {
			isPlaying = false;
			// Pause keeps the position, so the bundled music resumes where it stopped. A playlist
			// song restarts, because playSong resets the player.
			if (songIndex == 0) {
				mAarti.pause();
			} else{
				pauseSong();
			}
			returnToRest();
		}

	}

	private void addShortcutResources() {
		// The background strip is as wide as the camera and 80 px high. addShortkutMenu spaces the
		// icons from its width.
		mShortkutBg_TextureRegion = resourceLoader(
				mShortkutBgBitmapTextureAtlas, mCAMERA_WIDTH, 80, "patch.png");
		mAartiShortkut_TextureRegion = resourceLoader(
				mAartiShortkutBitmapTextureAtlas, 89, 63, "arti.png");
		mBellShortkut_TextureRegion = resourceLoader(
				mBellShortKutBitmapTextureAtlas, 89, 72, "bell_shrt.png");
		mFlowerShortkut_TextureRegion = resourceLoader(
				mFlowerShortkutBitmapTextureAtlas, 90, 69, "flower_shrt.png");
		mShankhShortkut_TextureRegion = resourceLoader(
				mShankhShortkutBitmapTextureAtlas, 89, 63, "shankh_shrt.png");

	}

	private void addShortkutMenu() {
		// With a 480 px strip and icons 89, 89, 89, 90 and 89 px wide, the gap is (480 - 446) / 6
		// = 5.67 px. That puts equal gaps before, between and after the five icons. commonHeight
		// of 40 centres each icon vertically.
		final float commonHeight = mShortkutBg_TextureRegion.getHeight() / 2;
		final float commonWidth = (mShortkutBg_TextureRegion.getWidth() - (mSettingsShortkut_TextureRegion
				.getWidth()
				+ mAartiShortkut_TextureRegion.getWidth()
				+ mBellShortkut_TextureRegion.getWidth()
				+ mFlowerShortkut_TextureRegion.getWidth() + mShankhShortkut_TextureRegion
				.getWidth())) / 6;
		final Sprite mShortKutBg = new Sprite(0, 0, mShortkutBg_TextureRegion,
				this.getVertexBufferObjectManager());
		mScene.attachChild(mShortKutBg);

		final Sprite mSettingsSprite = new Sprite(commonWidth, commonHeight
				- mSettingsShortkut_TextureRegion.getHeight() / 2, mSettingsShortkut_TextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					addListenAnimation(this);
					// Changes saved in Settings reach onSharedPreferenceChanged, which rebuilds
					// this scene.
					startActivity(new Intent(ShriGaneshaAartiApp.this,
							Settings.class));
				}
				return true;
			}

		};
		mScene.registerTouchArea(mSettingsSprite);
		mScene.attachChild(mSettingsSprite);
		final Sprite mPlayAartiSprite = new Sprite(mSettingsSprite.getX()
				+ mSettingsShortkut_TextureRegion.getWidth() + commonWidth, commonHeight
				- mAartiShortkut_TextureRegion.getHeight() / 2,
				mAartiShortkut_TextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					addListenAnimation(this);
					addThaliAnimation();
				}
				return true;
			}

		};
		mScene.registerTouchArea(mPlayAartiSprite);
		mScene.attachChild(mPlayAartiSprite);
		final Sprite mPlayBellSprite = new Sprite(mPlayAartiSprite.getX()
				+ mAartiShortkut_TextureRegion.getWidth() + commonWidth,
				commonHeight - mBellShortkut_TextureRegion.getHeight() / 2,
				mBellShortkut_TextureRegion, this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					addListenAnimation(this);
					addBellAnimation();
				}
				return true;
			}

		};
		mScene.registerTouchArea(mPlayBellSprite);
		mScene.attachChild(mPlayBellSprite);
		final Sprite mPlayFlowerAnimationSprite = new Sprite(
				mPlayBellSprite.getX() + mAartiShortkut_TextureRegion.getWidth()
						+ commonWidth, commonHeight
						- mFlowerShortkut_TextureRegion.getHeight() / 2,
				mFlowerShortkut_TextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					addListenAnimation(this);
					mAddFlowerAnimation();
				}
				return true;
			}

		};
		mScene.registerTouchArea(mPlayFlowerAnimationSprite);
		mScene.attachChild(mPlayFlowerAnimationSprite);
		final Sprite mPlayShankhSprite = new Sprite(
				mPlayFlowerAnimationSprite.getX()
						+ mFlowerShortkut_TextureRegion.getWidth()
						+ commonWidth, commonHeight
						- mShankhShortkut_TextureRegion.getHeight() / 2,
				mShankhShortkut_TextureRegion,
				this.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					addListenAnimation(this);
					addShankhAnimation();
				}
				return true;
			}

		};
		mScene.registerTouchArea(mPlayShankhSprite);
		mScene.attachChild(mPlayShankhSprite);
	}

	/**
	 * A 2 s pulse from 1 to 1.1 and back, used as feedback when an icon is tapped.
	 */
	private void addListenAnimation(Sprite sprt) {
		sprt.registerEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(1, 1f, 1.1f), new ScaleModifier(1, 1.1f, 1f)));
	}

	@Override
	protected void onCreateResources() {
		// The preferences are read before any resource is loaded, because createDiyaResource and
		// addGodResource read them as well.
		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		mSharedPreferences.registerOnSharedPreferenceChangeListener(this);
		isPlayWithAarti = mSharedPreferences.getBoolean("isPlayWithAarti",
				 isPlayWithAarti);
		isKalashShowing = mSharedPreferences.getBoolean("isKalashShowing",
				 isKalashShowing);
		isIncenseShowing = mSharedPreferences.getBoolean("isIncenseShowing",
				 isIncenseShowing);
		isIncensEnable = mSharedPreferences.getBoolean("isIncensEnable",
				 isIncensEnable);
		isShowAddFirst = mSharedPreferences.getBoolean("isShowAddFirst",
				 isShowAddFirst);

		isPlayShankhWithAarti = mSharedPreferences.getBoolean(
				"isPlayShankhWithAarti", isPlayShankhWithAarti);

		isFlowerEnableWithAarti = mSharedPreferences.getBoolean(
				"isFlowerEnableWithAarti", isFlowerEnableWithAarti);
		
		songIndex = mSharedPreferences.getInt("songIndex", 0);

		// This base path applies to every later createFromAsset call made through resourceLoader.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		// The loader must exist before createDiyaResource runs.
		this.texturePackLoader = new TexturePackLoader(this.getTextureManager());

		this.mTempleBackgroundRegion = resourceLoader(
				mTempleBackgroundBitmap, mCAMERA_WIDTH, mCAMERA_HEIGHT, "bg.jpg");

		this.mAartiThaliRegion = resourceLoader(mAartiThaliBitmap, 203, 122,
				"thali@new.png");
		this.mAgarbatti_TextureRegion = resourceLoader(
				mAgarbatti_BitmapTextureAtlas, 57, 161, "agarbatti.png");
		this.mAgarbattiParticle_TextureRegion = resourceLoader(
				mAgarbattiParticle_BitmapTextureAtlas, 64, 64,
				"particle_fire.png");

		this.mkalash_TextureRegion = resourceLoader(mKalashBitmapTextureAtlas,
				125, 158, "kalash.png");
		this.mSettingsShortkut_TextureRegion = resourceLoader(mSettingsShortkutBitmapTextureAtlas, 89, 72,
				"settings.png");
		this.mParda_TextureRegion = resourceLoader(mPardaBitmapTextureAtlas,
				479, 490, "parda.png");

		this.mFlowerBucket_TextureRegion = resourceLoader(
				mFlowerBucket_BitmapTextureAtlas, 95, 46, "basket.png");
		this.mFlower_a_TextureRegion = resourceLoader(
				mFlower_a_BitmapTextureAtlas, 64, 64, "flower_a.png");
		this.mFlower_b_TextureRegion = resourceLoader(
				mFlower_b_BitmapTextureAtlas, 64, 64, "flower_b.png");
		this.mFlower_c_TextureRegion = resourceLoader(
				mFlower_c_BitmapTextureAtlas, 64, 64, "flower_c.png");
		this.mBellHolder_TextureRegion = resourceLoader(mBellHolder_BitmapTextureAtlas,
				45, 41, "move.png");
		this.mBellImageRegion = resourceLoader(mBellImageBitmap, 45, 55,
				"bell.png");

		this.mShankh_TextureRegion = resourceLoader(mShankhBitmapTextureAtlas,
				78, 57, "shankh@2.png");

		// The diya and god resources come after the base path and loader are set. Their loaders
		// read DiyaType and image_path themselves.
		createDiyaResource();
		addGodResource();
		addShortcutResources();
		// Music and sound load from "mfx/". This uses the managers enabled in
		// onCreateEngineOptions.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			mAarti = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "mantra.ogg");
			
			mShankh = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "shankh.ogg");
			
		} catch (final IOException e) {

		}
		SoundFactory.setAssetBasePath("mfx/");
		try {
			mBell = SoundFactory.createSoundFromAsset(this.mEngine
					.getSoundManager(), this, "bell.ogg");
		} catch (IOException e) {
			
			e.printStackTrace();
		}

	}
	/**
	 * mScene must be assigned before buildGodScene runs. buildGodScene detaches from and sets the
	 * background on its parameter, but the helpers it calls attach to the field, so both have to
	 * be the same scene.
	 */
	@Override
	protected Scene onCreateScene() {
		mScene = new Scene();
		buildGodScene(mScene);
		return mScene;
	}
}
