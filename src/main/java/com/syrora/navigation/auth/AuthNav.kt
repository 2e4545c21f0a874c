/*
 * Hosts two routes, sign_in as the start and sign_up, each drawing the same form with its own
 * texts and its own submit action from AuthViewModel. The form checks for blank fields and calls
 * submit with the trimmed email. On the callback it either sets the shared isUserLoggedIn flag or
 * shows the route's failure text. The switch link pushes sign_up from sign_in and pops back from
 * sign_up.
 */
package com.syrora.navigation.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.syrora.R
import com.syrora.viewmodels.auth.AuthViewModel

/**
 * Sign-in and sign-up screens. Success sets isUserLoggedIn, which switches the app to the main
 * scaffold.
 */
@Composable
fun AuthNav(
    navController: NavHostController,
    authViewModel: AuthViewModel,
    isUserLoggedIn: MutableState<Boolean>
) {
    NavHost(navController = navController, startDestination = "sign_in") {
        composable("sign_in") {
            // Goes forward with navigate while sign_up returns with popBackStack, so switching
            // back and forth never stacks more than these two entries.
            AuthForm(
                submitText = R.string.sign_in,
                failure = R.string.login_failed,
                switchText = R.string.dont_have_account,
                onSwitch = { navController.navigate("sign_up") },
                submit = authViewModel::signIn,
                isUserLoggedIn = isUserLoggedIn
            )
        }
        composable("sign_up") {
            AuthForm(
                submitText = R.string.create_account,
                failure = R.string.sign_up_failed,
                switchText = R.string.already_have_account,
                onSwitch = { navController.popBackStack() },
                submit = authViewModel::signUp,
                isUserLoggedIn = isUserLoggedIn
            )
        }
    }
}

/**
 * The three Int parameters are string resource ids. submit receives the email, the password and a
 * callback it calls with true on success.
 */
@Composable
private fun AuthForm(
    submitText: Int,
    failure: Int,
    switchText: Int,
    onSwitch: () -> Unit,
    submit: (String, String, (Boolean) -> Unit) -> Unit,
    isUserLoggedIn: MutableState<Boolean>
) {
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Holds a string resource id for the error line, or null for none. Each route's form keeps its
    // own fields and message, since each calls remember separately.
    var message by remember { mutableStateOf<Int?>(null) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        OutlinedTextField(
            value = email,
            onValueChange = { email = it },
            label = { Text(stringResource(R.string.email)) },
            singleLine = true
        )
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text(stringResource(R.string.password)) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation()
        )
        // Shown only after a submit has been tried; the text is resolved here from the stored id.
        message?.let { Text(text = stringResource(it), color = MaterialTheme.colorScheme.error) }
        // Whitespace-only fields count as blank and never reach submit.
        Button(onClick = {
            if (email.isBlank() || password.isBlank()) {
                message = R.string.please_fill_fields
            } else {
                // Only the email is trimmed, so spaces in a password count. With AuthViewModel's
                // signIn and signUp, the callback arrives once the auth task completes.
                submit(email.trim(), password) { success ->
                    if (success) isUserLoggedIn.value = true else message = failure
                }
            }
        }) {
            Text(stringResource(submitText))
        }
        TextButton(onClick = onSwitch) {
            Text(stringResource(switchText))
        }
    }
}
