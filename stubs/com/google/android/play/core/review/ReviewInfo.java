// Stand-in for the store's review info, the result of a successful review request.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
