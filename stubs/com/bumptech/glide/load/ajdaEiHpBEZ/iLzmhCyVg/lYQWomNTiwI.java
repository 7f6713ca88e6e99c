package com.bumptech.glide.load.ajdaEiHpBEZ.iLzmhCyVg;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

/**
 * Stand-in: Glide's fit-centre bitmap transformation under the shrunk name the code imports
 * (the served Glide keeps its real names). Applied to still and animated WebP frames alike.
 */
public class lYQWomNTiwI extends FitCenter {
}
