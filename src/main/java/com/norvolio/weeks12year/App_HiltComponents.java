/*
 * Defines the Dagger component tree behind the app's Hilt injection. SingletonC is the root and
 * installs the data modules. Each BuilderModule names one subcomponent as the child of whichever
 * component installs it. This gives the chain SingletonC, ActivityRetainedC, ActivityC, FragmentC,
 * ViewWithFragmentC, with ServiceC under SingletonC, ViewModelC under ActivityRetainedC and ViewC
 * under ActivityC. A child sees every binding of its ancestors but not the reverse, so a child can
 * only be built from a live parent. Scoped bindings are cached once per component instance.
 */
package com.norvolio.weeks12year;

import com.example.presentation.features.common_goals.CommonGoalsViewModel_HiltModules;
import com.example.presentation.features.create_goal.GoalCreateViewModel_HiltModules;
import com.example.presentation.features.day_goals.DayGoalsViewModel_HiltModules;
import com.example.presentation.features.month_goals.MonthGoalsViewModel_HiltModules;
import com.example.presentation.features.notifications_allow.NotificationsAllowActivity_GeneratedInjector;
import com.example.presentation.features.onboarding.OnboardingActivity_GeneratedInjector;
import com.example.presentation.features.onboarding.ver2.OnboardingViewModel_HiltModules;
import com.example.presentation.features.paywall.PaywallActivity_GeneratedInjector;
import com.example.presentation.features.profile.ProfileActivity_GeneratedInjector;
import com.example.presentation.features.profile.ProfileViewModel_HiltModules;
import com.example.presentation.features.quarter_goals.QuarterGoalsViewModel_HiltModules;
import com.example.presentation.features.week_goals.WeekGoalsViewModel_HiltModules;
import com.example.presentation.features.year_goals.YearGoalsViewModel_HiltModules;
import com.example.presentation.internal.Info;
import com.example.presentation.viewmodels.CommonTabViewModel_HiltModules;
import com.example.presentation.viewmodels.GoalViewModel_HiltModules;
import com.norvolio.di.BillingDataModule;
import com.norvolio.di.DataModule;
import com.norvolio.di.DataModuleAds;
import com.norvolio.di.DataModuleAnalytics;
import com.norvolio.di.DataModuleFeaturesCommon;
import com.norvolio.di.RemoteConfigDataModule;
import com.norvolio.presentation.BillingViewModel_HiltModules;
import com.norvolio.weeks12year.presentation.activities.MainActivity_GeneratedInjector;
import com.norvolio.weeks12year.presentation.viewmodels.MainActivityViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested declarations; the private constructor blocks
 * instantiation.
 */
public final class App_HiltComponents {
    private App_HiltComponents() {
    }

    @dagger.Module(
            subcomponents = App_HiltComponents.ServiceC.class
    )
    abstract interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
    }

    /**
     * Same pattern: ActivityRetainedC becomes a child of SingletonC, reached through the builder
     * entry point SingletonC implements.
     */
    @dagger.Module(
            subcomponents = App_HiltComponents.ActivityRetainedC.class
    )
    abstract interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(App_HiltComponents.ActivityRetainedC.Builder builder);
    }

    /**
     * ActivityC becomes a child of ActivityRetainedC, so activity bindings can use retained ones.
     */
    @dagger.Module(
            subcomponents = App_HiltComponents.ActivityC.class
    )
    abstract interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
    }

    /**
     * ViewModelC also hangs off ActivityRetainedC rather than ActivityC, so view models cannot
     * depend on activity-scoped bindings.
     */
    @dagger.Module(
            subcomponents = App_HiltComponents.ViewModelC.class
    )
    abstract interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
    }

    /**
     * ViewC hangs off ActivityC, for views attached directly to an activity.
     */
    @dagger.Module(
            subcomponents = App_HiltComponents.ViewC.class
    )
    abstract interface ViewCBuilderModule {
        @Binds
        ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
    }

    @dagger.Module(
            subcomponents = App_HiltComponents.FragmentC.class
    )
    abstract interface FragmentCBuilderModule {
        @Binds
        FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
    }

    /**
     * ViewWithFragmentC hangs off FragmentC, so a view inside a fragment also reaches that
     * fragment's bindings.
     */
    @dagger.Module(
            subcomponents = App_HiltComponents.ViewWithFragmentC.class
    )
    abstract interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(App_HiltComponents.ViewWithFragmentC.Builder builder);
    }

    @Component(
            modules = {
                    ApplicationContextModule.class,
                    BillingDataModule.class,
                    DataModule.class,
                    DataModuleAds.class,
                    DataModuleAnalytics.class,
                    DataModuleFeaturesCommon.class,
                    HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
                    RemoteConfigDataModule.class,
                    App_HiltComponents.ActivityRetainedCBuilderModule.class,
                    App_HiltComponents.ServiceCBuilderModule.class
            }
    )
    @Singleton
    public abstract static class SingletonC implements App_GeneratedInjector,
            Info.InfoEntryPointInterface,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint,
            SingletonComponent,
            GeneratedComponent {
    }

    @Subcomponent(
            modules = {
                    HiltWrapper_ActivityModule.class,
                    HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
                    App_HiltComponents.FragmentCBuilderModule.class,
                    App_HiltComponents.ViewCBuilderModule.class
            }
    )
    @ActivityScoped
    public abstract static class ActivityC implements NotificationsAllowActivity_GeneratedInjector,
            OnboardingActivity_GeneratedInjector,
            PaywallActivity_GeneratedInjector,
            ProfileActivity_GeneratedInjector,
            MainActivity_GeneratedInjector,
            ActivityComponent,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            ViewComponentManager.ViewComponentBuilderEntryPoint,
            GeneratedComponent {
        // Hilt's ActivityComponentManager gets this builder through ActivityRetainedC's entry
        // point, sets the Activity, then calls build().
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    @Subcomponent(
            modules = {
                    App_HiltComponents.ActivityCBuilderModule.class,
                    App_HiltComponents.ViewModelCBuilderModule.class,
                    HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
                    HiltWrapper_SavedStateHandleModule.class,
                    BillingViewModel_HiltModules.KeyModule.class,
                    CommonGoalsViewModel_HiltModules.KeyModule.class,
                    CommonTabViewModel_HiltModules.KeyModule.class,
                    DayGoalsViewModel_HiltModules.KeyModule.class,
                    GoalCreateViewModel_HiltModules.KeyModule.class,
                    GoalViewModel_HiltModules.KeyModule.class,
                    MainActivityViewModel_HiltModules.KeyModule.class,
                    MonthGoalsViewModel_HiltModules.KeyModule.class,
                    OnboardingViewModel_HiltModules.KeyModule.class,
                    ProfileViewModel_HiltModules.KeyModule.class,
                    QuarterGoalsViewModel_HiltModules.KeyModule.class,
                    WeekGoalsViewModel_HiltModules.KeyModule.class,
                    YearGoalsViewModel_HiltModules.KeyModule.class
            }
    )
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            GeneratedComponent {
        // Obtained from SingletonC through the ActivityRetainedComponentBuilderEntryPoint it
        // implements.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    @Subcomponent(
            modules = {
                    HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
                    BillingViewModel_HiltModules.BindsModule.class,
                    CommonGoalsViewModel_HiltModules.BindsModule.class,
                    CommonTabViewModel_HiltModules.BindsModule.class,
                    DayGoalsViewModel_HiltModules.BindsModule.class,
                    GoalCreateViewModel_HiltModules.BindsModule.class,
                    GoalViewModel_HiltModules.BindsModule.class,
                    MainActivityViewModel_HiltModules.BindsModule.class,
                    MonthGoalsViewModel_HiltModules.BindsModule.class,
                    OnboardingViewModel_HiltModules.BindsModule.class,
                    ProfileViewModel_HiltModules.BindsModule.class,
                    QuarterGoalsViewModel_HiltModules.BindsModule.class,
                    WeekGoalsViewModel_HiltModules.BindsModule.class,
                    YearGoalsViewModel_HiltModules.BindsModule.class
            }
    )
    @ViewModelScoped
    public abstract static class ViewModelC implements ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            GeneratedComponent {
        // The factory fills this builder with the view model's SavedStateHandle and lifecycle
        // before build().
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    @Subcomponent
    @ViewScoped
    public abstract static class ViewC implements ViewComponent,
            GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * Built per fragment; its entry points give the fragment a Hilt-aware ViewModel factory and
     * let views inside it build ViewWithFragmentC.
     */
    @Subcomponent(
            modules = App_HiltComponents.ViewWithFragmentCBuilderModule.class
    )
    @FragmentScoped
    public abstract static class FragmentC implements FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint,
            ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    @Subcomponent
    @ViewScoped
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
            GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    /**
     * As SingletonC's direct child, a service sees application-wide bindings but nothing
     * activity-related.
     */
    @Subcomponent
    @ServiceScoped
    public abstract static class ServiceC implements ServiceComponent,
            GeneratedComponent {
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }
}
