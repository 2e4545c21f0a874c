/*
 * A callable object holding the values Home's back handler needs. remember keeps one instance and
 * BackHandler calls it, while all the logic lives in handleHomeScreenAction, so changes to the
 * back behaviour belong there.
 */
package com.syrora.screens.main

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.syrora.viewmodels.MainViewModel
import com.syrora.viewmodels.main.HomeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Home's back action: holds the values captured for it. Each call forwards all nine, in this order,
 * to handleHomeScreenAction and returns its result. The state holders are passed on as they are
 * and never read here.
 */
internal class HomeScreenBackAction(
    private val mainViewModel: MainViewModel,
    private val homeViewModel: HomeViewModel,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val authViewModel: State<*>,
    private val favoritePlaylists: MutableState<*>,
    private val user: State<*>,
    private val favoriteArtists: MutableState<*>,
    private val snackbarHostState: SnackbarHostState
) : () -> Any? {
  /**
   * The argument order must match handleHomeScreenAction's parameters, since several share a type
   * and a swap would still compile.
   */
  override fun invoke(): Any? = handleHomeScreenAction(
      mainViewModel,
      homeViewModel,
      navController,
      scope,
      authViewModel,
      favoritePlaylists,
      user,
      favoriteArtists,
      snackbarHostState
      )
}
