/*
 * Keeps a stack of ten drawing states, each holding an origin, scale, angle, alpha and RGB tint.
 * init must run first. save copies the current slot into the next one and makes it current,
 * restore steps back one slot, and the static setters change only the current slot.
 */
package com.sg.lorlevia.bd;

public class GraphicsInfo{
	public static GraphicsInfo[] gInfo;
	private static int index=0;

	float ox=0;
	float oy=0;
	float scaleX=1;
	float scaleY=1;
	float angle=0;
	float a=1.0f;
	float red=1.0f;
	float green=1.0f;
	float blue=1.0f;
	
	private GraphicsInfo() {
    }

	private void setAlpha_(int pa) {
		// Takes the top byte of an ARGB int: 0x80FFFFFF gives 128, so alpha becomes 128/255, about
		// 0.50.
		a=((pa>>24)&0xFF)/255.0f;
	}
	
	private void setRotate_(float x, float y, float a) {
		ox=x;
		oy=y;
		angle=a;
	}

	private void setScale_(float x, float y, float dx, float dy) {
		// setRotate_ writes the same ox and oy, so whichever of the two runs last sets the origin
		// for both.
		ox=x;
		oy=y;
		scaleX=dx;
		scaleY=dy;
	}
	
	private void setColor_(int pa) {
		// Uses the low three bytes as RGB and ignores alpha: 0xFF8000 gives red 1.0, green about
		// 0.50 and blue 0.
		red=((pa>>16)&0xFF)/255.0f;
		green=((pa>>8)&0xFF)/255.0f;
		blue=((pa>>0)&0xFF)/255.0f;
	}

	public void reset() {
		ox=0;
		oy=0;
		scaleX=1;
		scaleY=1;
		angle=0;
		a=1.0f;
		red=1.0f;
		green=1.0f;
		blue=1.0f;
	}
	
	public static void init() {
		gInfo = new GraphicsInfo[10];
		for (int i = 0; i < gInfo.length; i++) {
			gInfo[i] = new GraphicsInfo();
		}
	}
	
	// 保存当前状态
	public static void save() {
		// At most nine saves may be open at once, because a tenth would index past the ten slots.
		index++;
		gInfo[index].ox=gInfo[index-1].ox;
		gInfo[index].oy=gInfo[index-1].oy;
		gInfo[index].scaleX=gInfo[index-1].scaleX;
		gInfo[index].scaleY=gInfo[index-1].scaleY;
		gInfo[index].angle=gInfo[index-1].angle;
		gInfo[index].a=gInfo[index-1].a;
		gInfo[index].red=gInfo[index-1].red;
		gInfo[index].green=gInfo[index-1].green;
		gInfo[index].blue=gInfo[index-1].blue;
	}

	// 恢复
	public static void restore() {
		//返回上一个状态
		if (index>0) {
			// Extra restores at slot 0 are ignored, so the index never goes negative.
			index--;
		}
	}
	
	public static GraphicsInfo getInfo() {
		return gInfo[index];
	}
	
	public static void setAlpha(int pa) {
		getInfo().setAlpha_(pa);
	}
	
	public static void setRotate(float x, float y, float a) {
		getInfo().setRotate_(x, y, a);
	}

	public static void setScale(float x, float y, float dx, float dy) {
		getInfo().setScale_(x, y, dx, dy);
	}
	
	public static void setColor(int pa) {
		getInfo().setColor_(pa);
	}
}
