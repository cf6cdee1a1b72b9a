#!/usr/bin/env bash
# Unpacks the AAR dependencies into target/classes and compiles all resources with aapt,
# writing R.java for the app and every library package, and the resource table Robolectric loads.
set -euo pipefail
t=target
rm -rf $t/aar $t/aapt-extra $t/jetified; mkdir -p $t/aar $t/jetified $t/classes $t/generated-sources/r $t/test-classes/com/android/tools $t/aapt-extra/values
# material-dialogs, materialprogressbar and uCrop 2.2.0 name the old support library: Android's Jetifier
# (its default config) writes copies of them pointed at AndroidX, classes and resources alike, unpacked instead
cat > $t/jetified/Jetify.java <<'J'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (int i = 1; i < args.length; i++) {
            File from = new File(args[i]);
            files.add(new FileMapping(from, new File(args[0], from.getName())));
        }
        Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false,
                null, TimestampsPolicy.Companion.getKEEP_PREVIOUS()).transform2(files, true, false);
    }
}
J
java -cp "$t/jetifier/*" $t/jetified/Jetify.java $t/jetified $t/aar-files/{core-0.9.6.0,library-1.4.2,ucrop-2.2.0}.aar
res=(); pk=()
for f in $t/aar-files/*.aar; do
  [ -f "$t/jetified/${f##*/}" ] && f=$t/jetified/${f##*/}
  d=$t/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then
    unzip -q -o "$d/classes.jar" -d $t/classes -x 'META-INF/*'
    # Kotlin finds top-level functions (viewModelScope, ...) through the module files
    unzip -q -o "$d/classes.jar" 'META-INF/*.kotlin_module' -d $t/classes 2>/dev/null || true
  fi
  if [ -d "$d/res" ]; then
    # aapt (v1) knows <item type="id">, not aapt2's <id> tag
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    res+=(-S "$d/res")
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # androidx.lifecycle.runtime's R is a source file of the project
  [ -n "$p" ] && [ "$p" != androidx.lifecycle.runtime ] && pk+=("$p")
done
# Material 1.4's time-picker layouts refer forward to two ids and use one ConstraintLayout 2 attribute.
cat > $t/aapt-extra/values/ids.xml <<'X'
<resources>
    <item type="id" name="material_clock_period_am_button"/>
    <item type="id" name="material_timepicker_ok_button"/>
    <attr name="barrierMargin" format="dimension"/>
</resources>
X
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -S $t/aapt-extra \
  -A src/main/assets -I $t/android-all-14.jar -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pk[*]}"):com.nornerix.microbanking"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$PWD/src/main/assets" banking.icloudServices.ekikrit > $t/test-classes/com/android/tools/test_config.properties
