package com.syrora.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.syrora.viewmodels.MainViewModel
import com.syrora.viewmodels.auth.AuthViewModel
import com.syrora.viewmodels.main.HomeViewModel
import com.syrora.viewmodels.seconds.SongViewModel
import com.syrora.viewmodels.user.UserViewModel

@Composable
fun SwipeableSongViewer(
    songViewModel: SongViewModel,
    songs: List<String>, // song ids
    initialSongId: String, // target to show initially
    navController: NavHostController,
    mainViewModel: MainViewModel,
    homeViewModel: HomeViewModel,
    userViewModel: UserViewModel,
    authViewModel: AuthViewModel,
    onExit: () -> Unit,

) {
 }
