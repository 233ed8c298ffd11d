/*
 * Null-tolerant FragmentManager helpers. The Boolean ones return true only when they commit a
 * transaction, and false when the fragment is null, missing or already in the target state.
 */
package com.calnovo.app.base.presentation.extension

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import timber.log.Timber

fun FragmentManager.hide(tag: String): Boolean {
  // Returns true whenever the tag is found, even if the fragment was already hidden.
  findFragmentByTag(tag)?.let { fragment ->
    beginTransaction().hide(fragment).commit()
    return true
  }
  return false
}

fun FragmentManager.show(fragment: Fragment?): Boolean {
  if (fragment != null && !fragment.isVisible) {
    beginTransaction().show(fragment).commit()
    return true
  }
  return false
}

fun FragmentManager.add(
  @IdRes containerViewId: Int,
  fragment: Fragment?,
  tag: String,
  shouldShow: Boolean = true
): Boolean {
  if (fragment != null && !fragment.isAdded) {
    // The add and the hide share one transaction, so the fragment is never displayed in between.
    if (!shouldShow) {
      beginTransaction()
        .add(containerViewId, fragment, tag)
        .hide(fragment).commit()
    } else {
      beginTransaction()
        .add(containerViewId, fragment, tag)
        .commit()
    }
    return true
  } else {
    if (fragment != null) {
      Timber.w("Fragment already added")
    }
    return false
  }
}

fun FragmentManager.replace(
  @IdRes containerViewId: Int,
  fragment: Fragment?,
  stackTag: String? = null,
  replaceNow: Boolean = false
) {
  // Without a stackTag no back-stack entry is made, so Back does not undo this replace.
  if (fragment != null) {
    val fragmentTransence = beginTransaction().replace(containerViewId, fragment)

    stackTag?.also {
      fragmentTransence.addToBackStack(it)
    }

    // When false, the commit is permitted even after the host has saved its state.
    if (replaceNow) {
      fragmentTransence.commit()
    } else {
      fragmentTransence.commitAllowingStateLoss()
    }
  }
}

fun FragmentManager.remove(fragment: Fragment?): Boolean {
  if (fragment != null && fragment.isAdded) {
    beginTransaction().remove(fragment).commit()
    return true
  }
  return false
}

fun FragmentManager.remove(tag: String): Boolean =
  findFragmentByTag(tag)?.let {
    remove(it)
  } ?: false

fun FragmentManager.putFragmentSafe(outState: Bundle, key: String, fragment: Fragment?) {
  // Only added fragments are stored, because putFragment needs one held by this manager.
  fragment?.takeIf { it.isAdded }?.also { putFragment(outState, key, it) }
}
