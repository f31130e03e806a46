package com.elsadex.chaylat.dals;

/**
 * TrackActivity declares a field of this type and uses none of it.
 */
public class ArtistDal {
}
