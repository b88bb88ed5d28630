# Unpacks each AAR's classes into target/classes and links all resources with Debian's aapt:
# R for the app and every library package, and target/app.apk for Robolectric.
cd target
for a in aar/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d classes; done
  # the support library's attributes clash with androidx core: keep its classes, not its resources
  case $d in aar/com.android.support*|aar/android.arch*) continue; esac
  [ -d $d/res ] || continue
  # aapt v1 reads neither <id name=> nor framework attrs redeclared with a format
  sed -i 's/<id name=/<item type="id" name=/g;s/<attr format="[^"]*" name="android:/<attr name="android:/g' $d/res/values*/*.xml 2>/dev/null
  S="$S -S $d/res"; P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
mkdir -p gen
aapt package -f -m --auto-add-overlay --extra-packages com.zaltabex.module_home:com.zaltabex.libbasecoreui$P -J gen \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -F app.apk &&
javac -d classes $(find gen -name '*.java')
