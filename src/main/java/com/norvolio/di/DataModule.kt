/*
 * Binds the core repository interfaces to concrete classes and builds the use cases from them.
 * Goal and common-tab repos map to Room-package classes created with no arguments. The profile
 * repos wrap the one SharedPrefsPreferencesImpl, and example goals and quotes come from local
 * classes. Every provider is a singleton, so the use cases and every other injection point share
 * the same repository instances.
 */
package com.norvolio.di

import android.content.Context
import com.norvolio.core_domain.repository.ExampleGoalsRepo
import com.norvolio.core_domain.repository.FamousQuotesRepo
import com.norvolio.core_domain.repository.GoalTabModRepo
import com.norvolio.core_domain.repository.SavedPreferencesRepo
import com.norvolio.core_domain.repository.UserGoalAddingRepo
import com.norvolio.core_domain.repository.UserGoalDeleteRepo
import com.norvolio.core_domain.repository.UserGoalModRepo
import com.norvolio.core_domain.repository.UserGoalsRepo
import com.norvolio.core_domain.repository.common_tab.CommonTabsDeleteRepo
import com.norvolio.core_domain.repository.common_tab.CommonTabsModRepo
import com.norvolio.core_domain.repository.common_tab.CommonTabsRepo
import com.norvolio.core_domain.repository.profile.ProfileEditRepo
import com.norvolio.core_domain.repository.profile.ProfileInfoRepo
import com.norvolio.core_domain.usecases.CommonTabsUseCase
import com.norvolio.core_domain.usecases.GoalsModUseCase
import com.norvolio.core_domain.usecases.GoalsStatUseCase
import com.norvolio.data.SharedPrefsPreferencesImpl
import com.norvolio.data.local.ExampleGoalsLocalImpl
import com.norvolio.data.local.FamousQuotesLocalImpl
import com.norvolio.data.local.profile.ProfileEditLocalImpl
import com.norvolio.data.local.profile.ProfileInfoLocalImpl
import com.norvolio.data.room.userbase.implementations.RoomGoalAddImpl
import com.norvolio.data.room.userbase.implementations.RoomGoalDeleteImpl
import com.norvolio.data.room.userbase.implementations.RoomGoalModImpl
import com.norvolio.data.room.userbase.implementations.RoomGoalTabModImpl
import com.norvolio.data.room.userbase.implementations.RoomGoalsImpl
import com.norvolio.data.room.userbase.implementations.common_tabs.RoomCommonTabsDeleteImpl
import com.norvolio.data.room.userbase.implementations.common_tabs.RoomCommonTabsImpl
import com.norvolio.data.room.userbase.implementations.common_tabs.RoomCommonTabsModImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class DataModule {

    /**
     * RoomGoalsImpl is created with no arguments, so this graph supplies it nothing. The same
     * instance is injected into all three use cases below.
     */
    @Provides
    @Singleton
    fun providesUserGoalsRepo(): UserGoalsRepo = RoomGoalsImpl()


    @Provides
    @Singleton
    fun providesUserGoalAddRepo(): UserGoalAddingRepo = RoomGoalAddImpl()

    @Provides
    @Singleton
    fun providesUserGoalModRepo(): UserGoalModRepo = RoomGoalModImpl()

    @Provides
    @Singleton
    fun providesCommonTabsRepo(): CommonTabsRepo = RoomCommonTabsImpl()

    /**
     * Tab creation and renaming go through this Room binding. The in-memory test classes are not
     * bound anywhere in this module.
     */
    @Provides
    @Singleton
    fun providesCommonTabsModRepo(): CommonTabsModRepo = RoomCommonTabsModImpl()


    @Provides
    @Singleton
    fun providesGoalTabModRepo(): GoalTabModRepo = RoomGoalTabModImpl()

    /**
     * Uses the application context rather than an activity context, so this long-lived singleton
     * cannot hold a screen in memory.
     */
    @Provides
    @Singleton
    fun providesSavedPrefsRepo(@ApplicationContext context: Context): SavedPreferencesRepo =
        SharedPrefsPreferencesImpl(context)


    /**
     * Both profile repos receive the single SavedPreferencesRepo, so they work on one shared
     * preferences instance rather than separate ones.
     */
    @Provides
    @Singleton
    fun providesProfileInfoRepo(prefs: SavedPreferencesRepo): ProfileInfoRepo =
        ProfileInfoLocalImpl(prefs)

    @Provides
    @Singleton
    fun providesProfileEditRepo(prefs: SavedPreferencesRepo): ProfileEditRepo =
        ProfileEditLocalImpl(prefs)

    @Provides
    @Singleton
    fun providesGoalDeleteRepo(): UserGoalDeleteRepo = RoomGoalDeleteImpl()

    @Provides
    @Singleton
    fun providesFamousQuotes(): FamousQuotesRepo = FamousQuotesLocalImpl()

    @Provides
    @Singleton
    fun providesCommonTabDeleteRepo(): CommonTabsDeleteRepo = RoomCommonTabsDeleteImpl()

    /**
     * Dagger binds the inferred return type, CommonTabsUseCase. The arguments are passed by name,
     * so reordering the parameters here does not change the wiring.
     */
    @Provides
    @Singleton
    fun providesCommonTabsUseCase(
        userGoal: UserGoalsRepo,
        userGoalDelete: UserGoalDeleteRepo,
        commonTabsDeleteRepo: CommonTabsDeleteRepo,
        goalTabMod: GoalTabModRepo
    ) =
        CommonTabsUseCase(
            userGoalsRepo = userGoal,
            userGoalDelete = userGoalDelete,
            commonTabDelete = commonTabsDeleteRepo,
            goalTabMod = goalTabMod
        )

    /**
     * Shares the UserGoalsRepo and UserGoalDeleteRepo instances with CommonTabsUseCase, because
     * both bindings are singletons.
     */
    @Provides
    @Singleton
    fun providesGoalsModUseCase(
        userGoal: UserGoalsRepo,
        userDelete: UserGoalDeleteRepo,
        userMod: UserGoalModRepo
    ) =
        GoalsModUseCase(
            goalsRepo = userGoal,
            deleteGoalRepo = userDelete,
            goalsModRepo = userMod
        )

    @Provides
    @Singleton
    fun providesExampleGoalsRepo(): ExampleGoalsRepo {
        return ExampleGoalsLocalImpl()
    }


    /**
     * Receives only the UserGoalsRepo singleton, the same instance the other use cases hold.
     */
    @Provides
    @Singleton
    fun providesGoalsStatUseCase(goalsRepo: UserGoalsRepo) =
        GoalsStatUseCase(goalsRepo = goalsRepo)
}
