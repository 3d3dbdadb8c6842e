#!/usr/bin/env bash
# Build step run by Maven in `initialize` (see pom.xml): puts the AARs' classes on the class path,
# links the app's and the AARs' resources with aapt2 into target/resources.ap_ (with the generated
# placeholder Bible text, scripts/bible-text.pl), writes the R classes and the file that tells
# Robolectric where the manifest and resources are.
set -euo pipefail
framework_res=$1
base=$(pwd)
target=$base/target
cd "$target"

# Every build starts from scratch: stale Hilt aggregation classes break the next build.
rm -rf classes src-main generated-sources/kapt generated-sources/r generated-sources/proto kaptStubs kapt-output aars flat resources.ap_ \
  generated-res generated-res.zip generated-assets
mkdir -p aars classes flat generated-sources/r generated-sources/proto

# unzip exits with 11 when an excluded name is not in the archive.
unzip_without() { unzip -qq -o "$1" -d "$2" -x "$3" 2>/dev/null || [ $? -eq 11 ]; }
for f in aar-files/*.aar; do
  unzip_without "$f" "aars/$(basename "$f" .aar)" 'jni/*'
done
for j in aars/*/classes.jar aars/*/libs/*.jar; do
  if [ -f "$j" ]; then unzip_without "$j" classes 'META-INF/MANIFEST.MF'; fi
done

# aapt2 links against API 29 (framework-res.apk): drop resources for API 30 and later, the lStar
# attribute that core declares, and inline material's <macro>s, which this aapt2 does not know.
packages=()
for d in aars/*; do
  [ -d "$d/res" ] || continue
  find "$d/res" -maxdepth 1 -type d \( -name '*-v3[0-9]*' -o -name '*-v[4-9][0-9]*' \) -exec rm -rf {} +
  find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e 's{\s*<attr name="android:lStar"\s*/>}{}g'
  if grep -rqs '<macro ' "$d/res/values"; then
    perl -0 - "$d/res" <<'PERL'
use File::Find;
my $res = shift;
my %macro;
my @files;
find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
for my $f (@files) {
  local $/; open my $in, '<', $f or die; my $x = <$in>; close $in;
  while ($x =~ m{<macro name="([^"]+)">([^<]*)</macro>}g) { $macro{$1} = $2; }
}
for my $f (@files) {
  local $/; open my $in, '<', $f or die; my $x = <$in>; close $in;
  my $y = $x;
  $y =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
  for (1..5) { $y =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge; }
  if ($y ne $x) { open my $out, '>', $f or die; print $out $y; close $out; }
}
PERL
  fi
  name=$(basename "$d")
  aapt2 compile --dir "$d/res" -o "flat/$name.zip"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

aapt2 compile --dir "$base/src/main/res" -o flat/app.zip
# The Bible text (verse string-arrays and chapter assets), generated from the verse counts.
perl "$base/scripts/bible-text.pl" "$base/src/main/res/values/arrays_bible.xml" generated-res generated-assets
aapt2 compile --dir generated-res -o generated-res.zip
link=(aapt2 link -I "$framework_res" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay
  --java generated-sources/r --non-final-ids -o resources.ap_)
for z in flat/*.zip; do [ "$z" = flat/app.zip ] || link+=(-R "$z"); done
link+=(-R flat/app.zip -R generated-res.zip)
[ ${#packages[@]} -gt 0 ] && link+=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)")
[ -d "$base/src/main/assets" ] && link+=(-A "$base/src/main/assets")
link+=(-A generated-assets)
"${link[@]}"

# Smaller R sources; core's code reads ColorStateListItem_android_lStar, whose attribute was dropped.
find generated-sources/r -name R.java -print0 | xargs -0 -r perl -0pi -e 's{/\*\*.*?\*/}{}gs;
  s/(public static (final )?int) ColorStateListItem_lStar=(\d+);/$1 ColorStateListItem_lStar=$3; $1 ColorStateListItem_android_lStar=$3;/'

# The protobuf messages (lite runtime), compiled with the R classes.
if [ -d "$base/src/main/proto" ]; then
  chmod +x protoc/protoc.exe
  protoc/protoc.exe --proto_path="$base/src/main/proto" --java_out=lite:generated-sources/proto \
    $(find "$base/src/main/proto" -name '*.proto')
fi

mkdir -p test-classes/com/android/tools
cat > test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.lanmetra.esv
EOF
