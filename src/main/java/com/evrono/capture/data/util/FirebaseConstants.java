/*
 * Field-path names for favourite exercises; both constants hold the same path.
 */
package com.evrono.capture.data.util;

public class FirebaseConstants {
    public static String USER_FAVOURITE_EXERCISES = "favourites.exercises";
    public static String ATHLETE_FAVOURITE_EXERCISES = "favourites.exercises";
}
